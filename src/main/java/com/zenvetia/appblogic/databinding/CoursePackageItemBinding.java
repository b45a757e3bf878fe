/*
 * Binds one course package card: a cover image, four texts, a live section with its animation, and
 * a quiz text, all found once and kept in final fields. inflate creates the card from its layout
 * and hands it to bind, and bind can also wrap a card inflated elsewhere. bind looks the views up
 * in field order and stops at the first one that is missing, throwing a NullPointerException with
 * that id's resource name. An instance therefore exists only when all eight views are present, and
 * no field is null.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout course_package_item.
 */
public final class CoursePackageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvCourseName;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView lastStudy;

  @NonNull
  public final TextView tvLearn;

  @NonNull
  public final LinearLayout llLive;

  @NonNull
  public final LottieAnimationView liveAnimView;

  @NonNull
  public final TextView tvQuiz;

  /**
   * Only bind calls this, once every lookup has returned a view.
   */
  private CoursePackageItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivCover, @NonNull TextView tvCourseName, @NonNull TextView tvProgress, @NonNull TextView lastStudy, @NonNull TextView tvLearn, @NonNull LinearLayout llLive, @NonNull LottieAnimationView liveAnimView, @NonNull TextView tvQuiz) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvCourseName = tvCourseName;
    this.tvProgress = tvProgress;
    this.lastStudy = lastStudy;
    this.tvLearn = tvLearn;
    this.llLive = llLive;
    this.liveAnimView = liveAnimView;
    this.tvQuiz = tvQuiz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the card while a non-null parent still shapes its
    // layout params; the addView below does the attaching and so needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.course_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePackageItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and left as it is when one fails. If the first five
    // views are found but ll_live is not, the break jumps out with id set to ll_live, and the
    // views after it, live_anim_view and tv_quiz, are never looked up.
    missingId: {
      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.last_study;
      TextView lastStudy = ViewBindings.findChildViewById(rootView, id);
      if (lastStudy == null) {
        break missingId;
      }

      id = R.id.tv_learn;
      TextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R.id.ll_live;
      // The live section is taken as a LinearLayout, so the view with this id in the layout must
      // be a LinearLayout or one of its subclasses.
      LinearLayout llLive = ViewBindings.findChildViewById(rootView, id);
      if (llLive == null) {
        break missingId;
      }

      id = R.id.live_anim_view;
      LottieAnimationView liveAnimView = ViewBindings.findChildViewById(rootView, id);
      if (liveAnimView == null) {
        break missingId;
      }

      id = R.id.tv_quiz;
      TextView tvQuiz = ViewBindings.findChildViewById(rootView, id);
      if (tvQuiz == null) {
        break missingId;
      }

      // The root of the card must be a LinearLayout, or this cast throws.
      return new CoursePackageItemBinding((LinearLayout) rootView, ivCover, tvCourseName, tvProgress, lastStudy, tvLearn, llLive, liveAnimView, tvQuiz);
    }
    // getResourceName gives a readable resource name for the id that failed, rather than its
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
