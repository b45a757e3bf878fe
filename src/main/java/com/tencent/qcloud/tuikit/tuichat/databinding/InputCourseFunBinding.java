/*
 * Wraps the course function bar layout: a ConstraintLayout root with a live button group, a Lottie
 * animation and four text views. bind resolves six children by id in field order and throws on the
 * first absent one. courseStatus is not a child but the root itself. A returned instance therefore
 * has all seven fields set, and getRoot and courseStatus refer to one view.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.tencent.qcloud.tuikit.tuichat.R;

public final class InputCourseFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLive;

  @NonNull
  public final TextView courseData;

  @NonNull
  public final ConstraintLayout courseStatus;

  @NonNull
  public final LottieAnimationView liveAnim;

  @NonNull
  public final TextView serviceAppraise;

  @NonNull
  public final TextView todayCourse;

  @NonNull
  public final TextView tvLive;

  private InputCourseFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLive, @NonNull TextView courseData,
      @NonNull ConstraintLayout courseStatus, @NonNull LottieAnimationView liveAnim,
      @NonNull TextView serviceAppraise, @NonNull TextView todayCourse, @NonNull TextView tvLive) {
    this.rootView = rootView;
    this.btnLive = btnLive;
    this.courseData = courseData;
    this.courseStatus = courseStatus;
    this.liveAnim = liveAnim;
    this.serviceAppraise = serviceAppraise;
    this.todayCourse = todayCourse;
    this.tvLive = tvLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputCourseFunBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root keeps only its own layout params
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputCourseFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root. A true attachToParent then
    // adds it through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.input_course_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputCourseFunBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.btn_live;
      LinearLayout btnLive = ViewBindings.findChildViewById(rootView, id);
      if (btnLive == null) {
        break missingId;
      }

      id = R.id.course_data;
      TextView courseData = ViewBindings.findChildViewById(rootView, id);
      if (courseData == null) {
        break missingId;
      }

      // Taking the root as courseStatus skips any id check. A layout without such a child still
      // binds, and the error message can never name course_status.
      ConstraintLayout courseStatus = (ConstraintLayout) rootView;

      // From here the order is live_anim, service_appraise, today_course, tv_live. If btn_live and
      // course_data are present but live_anim is absent, id holds R.id.live_anim at the break and
      // the message names it.
      id = R.id.live_anim;
      LottieAnimationView liveAnim = ViewBindings.findChildViewById(rootView, id);
      if (liveAnim == null) {
        break missingId;
      }

      id = R.id.service_appraise;
      TextView serviceAppraise = ViewBindings.findChildViewById(rootView, id);
      if (serviceAppraise == null) {
        break missingId;
      }

      id = R.id.today_course;
      TextView todayCourse = ViewBindings.findChildViewById(rootView, id);
      if (todayCourse == null) {
        break missingId;
      }

      id = R.id.tv_live;
      TextView tvLive = ViewBindings.findChildViewById(rootView, id);
      if (tvLive == null) {
        break missingId;
      }

      return new InputCourseFunBinding((ConstraintLayout) rootView, btnLive, courseData,
          courseStatus, liveAnim, serviceAppraise, todayCourse, tvLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
