/*
 * Wraps the LinearLayout root of the activity_quality_course layout without resolving any
 * children. bind therefore only checks the root for null and casts it.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_quality_course: the quality course screen, holding the quality course page
 */
public final class ActivityQualityCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityQualityCourseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQualityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQualityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from app.res.LayoutIds, not from the R class used by the other bindings.
    // attachToRoot is false so the layout's root is returned.
    View root = inflater.inflate(app.res.LayoutIds.activity_quality_course, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQualityCourseBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only check is on the root itself. A null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
    return new ActivityQualityCourseBinding((LinearLayout) rootView);
  }
}
