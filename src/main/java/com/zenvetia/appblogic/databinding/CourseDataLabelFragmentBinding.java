/*
 * Gives typed access to a fragment layout that pairs a RecyclerView with a LinearLayout, looked up
 * in that order. inflate builds the tree and defers to bind. bind returns a binding only when both
 * children are found, and otherwise throws with the resource name of the first absent id.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CourseDataLabelFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView courseRv;

  @NonNull
  public final LinearLayout noData;

  private CourseDataLabelFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView courseRv, @NonNull LinearLayout noData) {
    this.rootView = rootView;
    this.courseRv = courseRv;
    this.noData = noData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDataLabelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDataLabelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes layout params here, and attaching happens separately. Passing
    // attachToParent as true with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutIds.course_data_label_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDataLabelFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.course_rv;
      RecyclerView courseRv = ViewBindings.findChildViewById(rootView, id);
      if (courseRv == null) {
        break missingId;
      }

      id = ViewIds.no_data;
      // Runs only if course_rv was found. If no_data is absent, id already holds no_data when the
      // break fires.
      LinearLayout noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CourseDataLabelFragmentBinding((ConstraintLayout) rootView, courseRv, noData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
