/*
 * Binds the course_paceage_list layout, a RelativeLayout root holding a SimpleDraweeView and a
 * name TextView. Either inflate overload routes through bind, which finds both children by ID and
 * builds the binding only when both are present, so its two public fields are never null.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.course.CourseIds;
import com.zenvetia.course.CourseLayouts;

public final class CoursePaceageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SimpleDraweeView coursePackageListBg;

  @NonNull
  public final TextView coursePackageListName;

  private CoursePaceageListBinding(@NonNull RelativeLayout rootView,
      @NonNull SimpleDraweeView coursePackageListBg, @NonNull TextView coursePackageListName) {
    this.rootView = rootView;
    this.coursePackageListBg = coursePackageListBg;
    this.coursePackageListName = coursePackageListName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePaceageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePaceageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only supplies LayoutParams, and
    // attaching happens below when asked.
    View root = inflater.inflate(CourseLayouts.course_paceage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePaceageListBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one is reported by its ID.
    int id;
    // If course_package_list_bg is missing, the break happens with id set to it and the name
    // lookup is skipped.
    missingId: {
      id = CourseIds.course_package_list_bg;
      SimpleDraweeView coursePackageListBg = rootView.findViewById(id);
      if (coursePackageListBg == null) {
        break missingId;
      }

      id = CourseIds.course_package_list_name;
      TextView coursePackageListName = rootView.findViewById(id);
      if (coursePackageListName == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here.
      return new CoursePaceageListBinding((RelativeLayout) rootView, coursePackageListBg,
          coursePackageListName);
    }
    // getResourceName gives the full package:type/entry name, so the message names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
