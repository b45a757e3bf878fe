/*
 * Binds a layout made of one AppCompatTextView that serves both as the root and as labelText.
 * inflate hands the root to bind, which only rejects null and casts, since there are no children
 * to look up.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class RecommendCourseLabelItemBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView labelText;

  private RecommendCourseLabelItemBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendCourseLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendCourseLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.recommend_course_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendCourseLabelItemBinding bind(@NonNull View rootView) {
    // A null root would pass the casts below unchanged, so this check is what keeps the non-null
    // fields from holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is some other view type. labelText and
    // getRoot then return the same view.
    AppCompatTextView labelText = (AppCompatTextView) rootView;

    return new RecommendCourseLabelItemBinding((AppCompatTextView) rootView, labelText);
  }
}
