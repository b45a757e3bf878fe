/*
 * Binds layout free_course_item: a LinearLayout root with thirteen child views, namely seven
 * TextViews, two SimpleDraweeViews, a CourseCountDownView, a LinearLayout, a LottieAnimationView
 * and an ImageView. The inflate overloads inflate the layout and pass its root to bind. bind looks
 * each child up by id in the order the fields are declared, and builds the binding only when all
 * thirteen are found. The first absent id ends the search and is reported in a
 * NullPointerException. The fields are final references, so whatever the views display is set by
 * the code that uses the binding.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;
import com.zenvetia.dailystudy.usercenter.ui.main.find.CourseCountDownView;

/**
 * View binding of layout free_course_item: a free live class of the recommend tab (teacher, cover,
 * name, time, countdown, live state and its button, homework entry).
 */
public final class FreeCourseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeworkBtn;

  @NonNull
  public final SimpleDraweeView teacherAvatar;

  @NonNull
  public final TextView teacherNameText;

  @NonNull
  public final SimpleDraweeView coursePic;

  @NonNull
  public final TextView courseNameText;

  @NonNull
  public final TextView classTimeText;

  /**
   * A project view class. In bind the lookup result is assigned to this type, so a view of another
   * type under countdown_view fails there with ClassCastException.
   */
  @NonNull
  public final CourseCountDownView countdownView;

  @NonNull
  public final TextView liveStatusText;

  /**
   * Container for the live button. livingAnim, replayIcon and liveButtonText are still looked up
   * from the root like every other view, so they are bound wherever they sit in the tree.
   */
  @NonNull
  public final LinearLayout liveButtonLayout;

  @NonNull
  public final LottieAnimationView livingAnim;

  @NonNull
  public final ImageView replayIcon;

  @NonNull
  public final TextView liveButtonText;

  @NonNull
  public final TextView unlockedTag;

  private FreeCourseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView homeworkBtn, @NonNull SimpleDraweeView teacherAvatar, @NonNull TextView teacherNameText, @NonNull SimpleDraweeView coursePic, @NonNull TextView courseNameText, @NonNull TextView classTimeText, @NonNull CourseCountDownView countdownView, @NonNull TextView liveStatusText, @NonNull LinearLayout liveButtonLayout, @NonNull LottieAnimationView livingAnim, @NonNull ImageView replayIcon, @NonNull TextView liveButtonText, @NonNull TextView unlockedTag) {
    this.rootView = rootView;
    this.homeworkBtn = homeworkBtn;
    this.teacherAvatar = teacherAvatar;
    this.teacherNameText = teacherNameText;
    this.coursePic = coursePic;
    this.courseNameText = courseNameText;
    this.classTimeText = classTimeText;
    this.countdownView = countdownView;
    this.liveStatusText = liveStatusText;
    this.liveButtonLayout = liveButtonLayout;
    this.livingAnim = livingAnim;
    this.replayIcon = replayIcon;
    this.liveButtonText = liveButtonText;
    this.unlockedTag = unlockedTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FreeCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is used only for layout params during inflation; the root is added to it below when
    // attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.free_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FreeCourseItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matches field order. If every view up to live_status_text is found but
    // live_button_layout is absent, id is R.id.live_button_layout when the block breaks, and the
    // four lookups after it never run.
    missingId: {
      id = R.id.homework_btn;
      TextView homeworkBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeworkBtn == null) {
        break missingId;
      }
      id = R.id.teacher_avatar;
      SimpleDraweeView teacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatar == null) {
        break missingId;
      }
      id = R.id.teacher_name_text;
      TextView teacherNameText = ViewBindings.findChildViewById(rootView, id);
      if (teacherNameText == null) {
        break missingId;
      }
      id = R.id.course_pic;
      SimpleDraweeView coursePic = ViewBindings.findChildViewById(rootView, id);
      if (coursePic == null) {
        break missingId;
      }
      id = R.id.course_name_text;
      TextView courseNameText = ViewBindings.findChildViewById(rootView, id);
      if (courseNameText == null) {
        break missingId;
      }
      id = R.id.class_time_text;
      TextView classTimeText = ViewBindings.findChildViewById(rootView, id);
      if (classTimeText == null) {
        break missingId;
      }
      id = R.id.countdown_view;
      CourseCountDownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }
      id = R.id.live_status_text;
      TextView liveStatusText = ViewBindings.findChildViewById(rootView, id);
      if (liveStatusText == null) {
        break missingId;
      }
      id = R.id.live_button_layout;
      LinearLayout liveButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveButtonLayout == null) {
        break missingId;
      }
      id = R.id.living_anim;
      LottieAnimationView livingAnim = ViewBindings.findChildViewById(rootView, id);
      if (livingAnim == null) {
        break missingId;
      }
      id = R.id.replay_icon;
      ImageView replayIcon = ViewBindings.findChildViewById(rootView, id);
      if (replayIcon == null) {
        break missingId;
      }
      id = R.id.live_button_text;
      TextView liveButtonText = ViewBindings.findChildViewById(rootView, id);
      if (liveButtonText == null) {
        break missingId;
      }
      id = R.id.unlocked_tag;
      TextView unlockedTag = ViewBindings.findChildViewById(rootView, id);
      if (unlockedTag == null) {
        break missingId;
      }
      // Reached only when all thirteen lookups succeeded. The cast requires the layout's root to
      // be a LinearLayout.
      return new FreeCourseItemBinding((LinearLayout) rootView, homeworkBtn, teacherAvatar, teacherNameText, coursePic, courseNameText, classTimeText, countdownView, liveStatusText, liveButtonLayout, livingAnim, replayIcon, liveButtonText, unlockedTag);
    }
    // getResourceName converts the id left by the failed lookup into its package:type/entry form
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
