/*
 * Binds the popupwindow_item layout, whose root is itself a TextView, so the binding holds only
 * that root and bind does no child lookups.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseLayouts;

public final class PopupwindowItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PopupwindowItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CourseLayouts.popupwindow_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rejects a null rootView with a NullPointerException whose message is rootView. A non-null view
   * that is not a TextView fails at the cast with ClassCastException.
   */
  @NonNull
  public static PopupwindowItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupwindowItemBinding((TextView) rootView);
  }
}
