/*
 * View binding for item_formal_course_title_bar that keeps only the LinearLayout root and binds no
 * child views, so no missing id can make bind fail.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.appblogic.R;

/**
 * Binding for the title bar of the formal course page (layout item_formal_course_title_bar).
 */
public final class ItemFormalCourseTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemFormalCourseTitleBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormalCourseTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormalCourseTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_formal_course_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormalCourseTitleBarBinding bind(@NonNull View rootView) {
    // With no child lookups, this check and the cast below are bind's only failures: null throws
    // NullPointerException with the message rootView, and a root other than a LinearLayout throws
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemFormalCourseTitleBarBinding((LinearLayout) rootView);
  }
}
