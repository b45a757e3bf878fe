/*
 * Wraps one inflated row of the live course list: a LinearLayout root and 24 views found by id.
 * These include TextViews, several of them named as buttons, two ImageViews, two LinearLayouts, a
 * LottieAnimationView and plain Views. The inflate overloads inflate without attaching, add the
 * root to the parent when asked, and call bind. bind checks the ids in declaration order and
 * builds the instance only when all 24 are found. The first one missing ends the lookup and is
 * named in a NullPointerException, so no field is ever null.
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
import com.zenvetia.appblogic.R;

/**
 * View binding of layout learn_live_course_item.
 */
public final class LearnLiveCourseItemBinding implements ViewBinding {
  /**
   * The row's own view, returned by getRoot. bind casts whatever root it is given, so the layout's
   * top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView courseDate;

  /**
   * Typed only as View, so bind accepts any view type under date_divider. Callers get no TextView
   * or ImageView methods from it.
   */
  @NonNull
  public final View dateDivider;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseStatus;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final LinearLayout livingView;

  /**
   * Typed as LottieAnimationView, so the view under living_animation must be one, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView livingAnimation;

  @NonNull
  public final TextView lastStudyTag;

  /**
   * Declared as a TextView though named a button. bind requires that type, so a Button works under
   * data_button but an ImageButton would fail the cast.
   */
  @NonNull
  public final TextView dataButton;

  @NonNull
  public final TextView evaluateButton;

  @NonNull
  public final TextView taskButton;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final TextView statusBtn;

  @NonNull
  public final TextView roomBtn;

  @NonNull
  public final TextView replayBtn;

  @NonNull
  public final TextView homeworkBtn;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ImageView ivPlay;

  /**
   * Like divider below, badgeView is a plain View, so any view type under these ids passes bind.
   */
  @NonNull
  public final View badgeView;

  @NonNull
  public final View divider;

  /**
   * Arguments follow declaration order. Only bind calls this, once every lookup has returned a
   * view.
   */
  private LearnLiveCourseItemBinding(@NonNull LinearLayout rootView, @NonNull TextView courseDate, @NonNull View dateDivider, @NonNull TextView courseName, @NonNull TextView courseStatus, @NonNull ImageView playButton, @NonNull LinearLayout livingView, @NonNull LottieAnimationView livingAnimation, @NonNull TextView lastStudyTag, @NonNull TextView dataButton, @NonNull TextView evaluateButton, @NonNull TextView taskButton, @NonNull TextView downloadButton, @NonNull TextView statusBtn, @NonNull TextView roomBtn, @NonNull TextView replayBtn, @NonNull TextView homeworkBtn, @NonNull TextView statusView, @NonNull TextView labelView, @NonNull TextView tvTitle, @NonNull LinearLayout infoView, @NonNull TextView tvDuration, @NonNull ImageView ivPlay, @NonNull View badgeView, @NonNull View divider) {
    this.rootView = rootView;
    this.courseDate = courseDate;
    this.dateDivider = dateDivider;
    this.courseName = courseName;
    this.courseStatus = courseStatus;
    this.playButton = playButton;
    this.livingView = livingView;
    this.livingAnimation = livingAnimation;
    this.lastStudyTag = lastStudyTag;
    this.dataButton = dataButton;
    this.evaluateButton = evaluateButton;
    this.taskButton = taskButton;
    this.downloadButton = downloadButton;
    this.statusBtn = statusBtn;
    this.roomBtn = roomBtn;
    this.replayBtn = replayBtn;
    this.homeworkBtn = homeworkBtn;
    this.statusView = statusView;
    this.labelView = labelView;
    this.tvTitle = tvTitle;
    this.infoView = infoView;
    this.tvDuration = tvDuration;
    this.ivPlay = ivPlay;
    this.badgeView = badgeView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LearnLiveCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LearnLiveCourseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so parent only supplies layout params. The add follows only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.learn_live_course_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LearnLiveCourseItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it at the failing one. For example,
    // if course_date through living_view are found and living_animation is missing, the exception
    // names living_animation, and later ids such as divider are never looked up.
    missingId: {
      id = R.id.course_date;
      // findChildViewById searches rootView's children and their subtrees, not rootView itself,
      // and returns null when nothing matches.
      TextView courseDate = ViewBindings.findChildViewById(rootView, id);
      if (courseDate == null) {
        break missingId;
      }

      id = R.id.date_divider;
      View dateDivider = ViewBindings.findChildViewById(rootView, id);
      if (dateDivider == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_status;
      TextView courseStatus = ViewBindings.findChildViewById(rootView, id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.play_button;
      ImageView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.living_view;
      LinearLayout livingView = ViewBindings.findChildViewById(rootView, id);
      if (livingView == null) {
        break missingId;
      }

      id = R.id.living_animation;
      LottieAnimationView livingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (livingAnimation == null) {
        break missingId;
      }

      id = R.id.last_study_tag;
      TextView lastStudyTag = ViewBindings.findChildViewById(rootView, id);
      if (lastStudyTag == null) {
        break missingId;
      }

      id = R.id.data_button;
      TextView dataButton = ViewBindings.findChildViewById(rootView, id);
      if (dataButton == null) {
        break missingId;
      }

      id = R.id.evaluate_button;
      TextView evaluateButton = ViewBindings.findChildViewById(rootView, id);
      if (evaluateButton == null) {
        break missingId;
      }

      id = R.id.task_button;
      TextView taskButton = ViewBindings.findChildViewById(rootView, id);
      if (taskButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.status_btn;
      TextView statusBtn = ViewBindings.findChildViewById(rootView, id);
      if (statusBtn == null) {
        break missingId;
      }

      id = R.id.room_btn;
      TextView roomBtn = ViewBindings.findChildViewById(rootView, id);
      if (roomBtn == null) {
        break missingId;
      }

      id = R.id.replay_btn;
      TextView replayBtn = ViewBindings.findChildViewById(rootView, id);
      if (replayBtn == null) {
        break missingId;
      }

      id = R.id.homework_btn;
      TextView homeworkBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeworkBtn == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.info_view;
      LinearLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // ivPlay and play_button above are both ImageViews under different ids, and this method
      // requires each of them.
      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.badge_view;
      View badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. A root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new LearnLiveCourseItemBinding((LinearLayout) rootView, courseDate, dateDivider, courseName, courseStatus, playButton, livingView, livingAnimation, lastStudyTag, dataButton, evaluateButton, taskButton, downloadButton, statusBtn, roomBtn, replayBtn, homeworkBtn, statusView, labelView, tvTitle, infoView, tvDuration, ivPlay, badgeView, divider);
    }
    // getResourceName gives the failing id in package:type/name form. An id unknown to the
    // resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
