/*
 * Binds the course package list layout, whose root is a SmartRefreshLayout holding a
 * LearnCourseTrialView and a RecyclerView. bind looks up those two children by id and reuses the
 * root itself as refreshLayout. It throws a NullPointerException naming the first missing id, and
 * both inflate overloads finish by calling bind.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.dailystudy.quality.view.LearnCourseTrialView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FragmentCoursePackageListBinding implements ViewBinding {
  /**
   * getRoot returns this object, which bind also stores in refreshLayout.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final LearnCourseTrialView recTrialView;

  @NonNull
  public final RecyclerView coursePackageList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentCoursePackageListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull LearnCourseTrialView recTrialView, @NonNull RecyclerView coursePackageList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recTrialView = recTrialView;
    this.coursePackageList = coursePackageList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoursePackageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoursePackageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; the optional attach happens below and needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_course_package_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoursePackageListBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // The id is set before the lookup, so a break leaves the missing view's id for the error
      // message below.
      id = ViewIds.rec_trial_view;
      LearnCourseTrialView recTrialView = ViewBindings.findChildViewById(rootView, id);
      if (recTrialView == null) {
        break missingId;
      }

      id = ViewIds.rv_course_package;
      RecyclerView coursePackageList = ViewBindings.findChildViewById(rootView, id);
      if (coursePackageList == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it is cast instead of searched for; once both
      // lookups have succeeded, a root of any other type fails here with ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentCoursePackageListBinding((SmartRefreshLayout) rootView, recTrialView,
          coursePackageList, refreshLayout);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
