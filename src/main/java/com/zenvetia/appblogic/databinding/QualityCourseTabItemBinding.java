/*
 * Wraps a layout whose root is itself a TextView, so binding needs no child lookup and getRoot()
 * and tabTitle both return that one view.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout quality_course_tab_item.
 */
public final class QualityCourseTabItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tabTitle;

  /**
   * bind passes the same TextView as both arguments, so setting text through tabTitle changes the
   * root view.
   */
  private QualityCourseTabItemBinding(@NonNull TextView rootView, @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static QualityCourseTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QualityCourseTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the TextView root itself because attachToRoot is false.
    View root = inflater.inflate(app.res.LayoutIds.quality_course_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QualityCourseTabItemBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the child lookups used elsewhere and throws a
    // NullPointerException labelled rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the view passed in is not a TextView.
    TextView tabTitle = (TextView) rootView;
    return new QualityCourseTabItemBinding(tabTitle, tabTitle);
  }
}
