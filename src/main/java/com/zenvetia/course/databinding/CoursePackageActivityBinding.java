/*
 * Binds course_package_activity, whose RelativeLayout root holds a ZenvetiaNoNetworkLayout and a
 * ViewPager. The inflate overloads inflate the layout, attach it only on request, and delegate to
 * bind; bind requires both children and otherwise throws NullPointerException naming the first one
 * missing, so callers never see a partly filled binding.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

/**
 * Implements ViewBinding, so getRoot returns the RelativeLayout the children were found in.
 */
public final class CoursePackageActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZenvetiaNoNetworkLayout coursePackageListNodata;

  @NonNull
  public final ViewPager coursePackageListPager;

  private CoursePackageActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ZenvetiaNoNetworkLayout coursePackageListNodata,
      @NonNull ViewPager coursePackageListPager) {
    this.rootView = rootView;
    this.coursePackageListNodata = coursePackageListNodata;
    this.coursePackageListPager = coursePackageListPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePackageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePackageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(CourseLayouts.course_package_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePackageActivityBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // The no-data view is looked up before the pager; if both are missing, only
    // course_package_list_nodata is reported, since id is never advanced past it.
    missingId: {
      id = CourseIds.course_package_list_nodata;
      ZenvetiaNoNetworkLayout coursePackageListNodata = rootView.findViewById(id);
      if (coursePackageListNodata == null) {
        break missingId;
      }

      id = CourseIds.course_package_list_pager;
      ViewPager coursePackageListPager = rootView.findViewById(id);
      if (coursePackageListPager == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast requires the root to be a RelativeLayout.
      return new CoursePackageActivityBinding((RelativeLayout) rootView,
          coursePackageListNodata, coursePackageListPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
