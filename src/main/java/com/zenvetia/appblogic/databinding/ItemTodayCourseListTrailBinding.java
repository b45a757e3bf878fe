/*
 * View binding for a course row of layout item_today_course_list_trail. It wraps the row's
 * LinearLayout root and fourteen child views: cover, names, status and times, a last-study tag,
 * the live animation views, and the four action texts for data, evaluation, homework and replay.
 * inflate creates the layout detached from its parent, adds it only when asked, and hands the root
 * to bind. bind checks every id in declaration order and builds the binding only if all fourteen
 * are present; otherwise it throws for the first one that is absent. The fields are final, so the
 * views a caller gets stay fixed for the binding's life.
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
 * View binding of layout item_today_course_list_trail.
 */
public final class ItemTodayCourseListTrailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView courseCover;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView className;

  @NonNull
  public final TextView courseStatus;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView courseTime;

  @NonNull
  public final TextView lastStudyTag;

  @NonNull
  public final LinearLayout livingLayout;

  @NonNull
  public final LottieAnimationView liveAnimView;

  @NonNull
  public final LinearLayout loadLayout;

  @NonNull
  public final TextView courseData;

  @NonNull
  public final TextView courseEvaluate;

  @NonNull
  public final TextView courseHomework;

  @NonNull
  public final TextView courseReplay;

  /**
   * Private; only bind calls it, after all fourteen lookups have succeeded, so no field is ever
   * null.
   */
  private ItemTodayCourseListTrailBinding(@NonNull LinearLayout rootView, @NonNull ImageView courseCover, @NonNull TextView courseName, @NonNull TextView className, @NonNull TextView courseStatus, @NonNull TextView startTime, @NonNull TextView courseTime, @NonNull TextView lastStudyTag, @NonNull LinearLayout livingLayout, @NonNull LottieAnimationView liveAnimView, @NonNull LinearLayout loadLayout, @NonNull TextView courseData, @NonNull TextView courseEvaluate, @NonNull TextView courseHomework, @NonNull TextView courseReplay) {
    this.rootView = rootView;
    this.courseCover = courseCover;
    this.courseName = courseName;
    this.className = className;
    this.courseStatus = courseStatus;
    this.startTime = startTime;
    this.courseTime = courseTime;
    this.lastStudyTag = lastStudyTag;
    this.livingLayout = livingLayout;
    this.liveAnimView = liveAnimView;
    this.loadLayout = loadLayout;
    this.courseData = courseData;
    this.courseEvaluate = courseEvaluate;
    this.courseHomework = courseHomework;
    this.courseReplay = courseReplay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayCourseListTrailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayCourseListTrailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the LinearLayout root itself; passing the
    // parent still lets the root's layout params be resolved against it.
    View root = inflater.inflate(R.layout.item_today_course_list_trail, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; addView appends the row as the parent's
      // last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayCourseListTrailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the first missing view,
    // and the views after it are never looked up.
    missingId: {
      id = R.id.course_cover;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of another class under that id fails with ClassCastException rather
      // than taking the missing-id path.
      ImageView courseCover = ViewBindings.findChildViewById(rootView, id);
      if (courseCover == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = ViewBindings.findChildViewById(rootView, id);
      if (className == null) {
        break missingId;
      }

      id = R.id.course_status;
      TextView courseStatus = ViewBindings.findChildViewById(rootView, id);
      if (courseStatus == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.course_time;
      TextView courseTime = ViewBindings.findChildViewById(rootView, id);
      if (courseTime == null) {
        break missingId;
      }

      id = R.id.last_study_tag;
      TextView lastStudyTag = ViewBindings.findChildViewById(rootView, id);
      if (lastStudyTag == null) {
        break missingId;
      }

      id = R.id.living_layout;
      LinearLayout livingLayout = ViewBindings.findChildViewById(rootView, id);
      if (livingLayout == null) {
        break missingId;
      }

      id = R.id.live_anim_view;
      // The same cast applies here: the view under live_anim_view must be a LottieAnimationView or
      // a subclass of it.
      LottieAnimationView liveAnimView = ViewBindings.findChildViewById(rootView, id);
      if (liveAnimView == null) {
        break missingId;
      }

      id = R.id.load_layout;
      LinearLayout loadLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadLayout == null) {
        break missingId;
      }

      id = R.id.course_data;
      TextView courseData = ViewBindings.findChildViewById(rootView, id);
      if (courseData == null) {
        break missingId;
      }

      id = R.id.course_evaluate;
      TextView courseEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (courseEvaluate == null) {
        break missingId;
      }

      id = R.id.course_homework;
      TextView courseHomework = ViewBindings.findChildViewById(rootView, id);
      if (courseHomework == null) {
        break missingId;
      }

      id = R.id.course_replay;
      TextView courseReplay = ViewBindings.findChildViewById(rootView, id);
      if (courseReplay == null) {
        break missingId;
      }

      // Arguments follow the private constructor's parameter order; the root is cast to
      // LinearLayout, which the layout's root must be.
      return new ItemTodayCourseListTrailBinding((LinearLayout) rootView, courseCover, courseName, className, courseStatus, startTime, courseTime, lastStudyTag, livingLayout, liveAnimView, loadLayout, courseData, courseEvaluate, courseHomework, courseReplay);
    }
    // getResourceName turns the failed id into its full name; an id unknown to the resources makes
    // it throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
