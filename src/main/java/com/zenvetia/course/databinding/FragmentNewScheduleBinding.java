/*
 * Wraps the fragment_new_schedule layout, which exposes no child views, so the binding holds only
 * its RelativeLayout root.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.course.CourseLayouts;

public final class FragmentNewScheduleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentNewScheduleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CourseLayouts.fragment_new_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewScheduleBinding bind(@NonNull View rootView) {
    // Checked explicitly because, with no child lookups, nothing else touches rootView before the
    // cast; a null argument fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any RelativeLayout is accepted since no ids are checked; another view type throws
    // ClassCastException.
    return new FragmentNewScheduleBinding((RelativeLayout) rootView);
  }
}
