/*
 * Wraps the item_video_feedback_label layout, whose root is a single CheckBox, as a ViewBinding so
 * callers receive that root already typed as CheckBox.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseLayouts;

public final class ItemVideoFeedbackLabelBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  private ItemVideoFeedbackLabelBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoFeedbackLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoFeedbackLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching sizes the root by the parent's layout rules; addView
    // follows only when requested, and needs a non-null parent.
    View root = inflater.inflate(CourseLayouts.item_video_feedback_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoFeedbackLabelBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // The layout root must be a CheckBox; any other view type fails here with
      // ClassCastException.
      return new ItemVideoFeedbackLabelBinding((CheckBox) rootView);
  }
}
