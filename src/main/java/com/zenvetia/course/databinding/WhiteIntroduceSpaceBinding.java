/*
 * Binds a layout whose whole content is a single TextView root, so bind does no child lookups and
 * only null-checks and casts the root.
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

public final class WhiteIntroduceSpaceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private WhiteIntroduceSpaceBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteIntroduceSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteIntroduceSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(CourseLayouts.white_introduce_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteIntroduceSpaceBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView. A root of any class other
    // than TextView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WhiteIntroduceSpaceBinding((TextView) rootView);
  }
}
