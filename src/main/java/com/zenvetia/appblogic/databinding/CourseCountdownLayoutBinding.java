/*
 * Binds the course_countdown_layout so callers get its views as typed final fields: an inner
 * LinearLayout and five text views for days, a day label, hours, minutes and seconds. Both inflate
 * overloads read the layout and pass its root to bind. bind checks the six children in a fixed
 * order and creates the object only if all are present. The constructor is private, making bind
 * the only way to get an instance, and getRoot returns the outer LinearLayout.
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

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CourseCountdownLayoutBinding implements ViewBinding {
  /**
   * Outer root, distinct from llCountDown, which is a child found by id. It is reached only
   * through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCountDown;

  @NonNull
  public final TextView tvDayText;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvSeconds;

  private CourseCountdownLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCountDown, @NonNull TextView tvDayText, @NonNull TextView tvDays,
      @NonNull TextView tvHours, @NonNull TextView tvMinutes, @NonNull TextView tvSeconds) {
    this.rootView = rootView;
    this.llCountDown = llCountDown;
    this.tvDayText = tvDayText;
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseCountdownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no layout params and the view is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseCountdownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root. A parent, when given, only
    // contributes layout params, and attaching is done below.
    View root = inflater.inflate(LayoutIds.course_countdown_layout, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseCountdownLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the failed view. For example,
    // if only tv_seconds is missing, the five earlier lookups all succeed before tv_seconds is
    // reported; if tv_days is also missing, tv_days is reported instead.
    missingId: {
      id = ViewIds.ll_count_down;
      LinearLayout llCountDown = ViewBindings.findChildViewById(rootView, id);
      if (llCountDown == null) {
        break missingId;
      }

      id = ViewIds.tv_day_text;
      TextView tvDayText = ViewBindings.findChildViewById(rootView, id);
      if (tvDayText == null) {
        break missingId;
      }

      id = ViewIds.tv_days;
      TextView tvDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDays == null) {
        break missingId;
      }

      id = ViewIds.tv_hours;
      TextView tvHours = ViewBindings.findChildViewById(rootView, id);
      if (tvHours == null) {
        break missingId;
      }

      id = ViewIds.tv_minutes;
      TextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = ViewIds.tv_seconds;
      TextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new CourseCountdownLayoutBinding((LinearLayout) rootView, llCountDown, tvDayText,
          tvDays, tvHours, tvMinutes, tvSeconds);
    }
    // The numeric id is resolved to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
