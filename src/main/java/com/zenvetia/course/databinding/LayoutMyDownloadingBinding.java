/*
 * Gives typed access to the downloading page under a LinearLayout root: a TabLayout, a ViewPager
 * for its pages, a bottom LinearLayout with two text views, and a storage text view. inflate
 * builds the layout unattached, optionally adds it to the parent, and hands it to bind, which
 * finds each id once. The tab strip and the pager are separate fields; nothing in this binding
 * links them.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import com.zenvetia.course.R;

/** The views of layout_my_downloading: the downloading page's tabs and pages, the edit bar and the storage line. */
public final class LayoutMyDownloadingBinding implements ViewBinding {
  /**
   * Private, and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayoutCourseDownloading;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so its pages come from a
   * PagerAdapter.
   */
  @NonNull
  public final ViewPager vpCourseDownloading;

  @NonNull
  public final LinearLayout llBottomCourseDownloading;

  @NonNull
  public final TextView tvAllSelectCourseDownloading;

  @NonNull
  public final TextView tvDeleteCourseDownloading;

  @NonNull
  public final TextView tvSpaceMyDownloading;

  private LayoutMyDownloadingBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tablayoutCourseDownloading, @NonNull ViewPager vpCourseDownloading, @NonNull LinearLayout llBottomCourseDownloading, @NonNull TextView tvAllSelectCourseDownloading, @NonNull TextView tvDeleteCourseDownloading, @NonNull TextView tvSpaceMyDownloading) {
    this.rootView = rootView;
    this.tablayoutCourseDownloading = tablayoutCourseDownloading;
    this.vpCourseDownloading = vpCourseDownloading;
    this.llBottomCourseDownloading = llBottomCourseDownloading;
    this.tvAllSelectCourseDownloading = tvAllSelectCourseDownloading;
    this.tvDeleteCourseDownloading = tvDeleteCourseDownloading;
    this.tvSpaceMyDownloading = tvSpaceMyDownloading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the LinearLayout that bind casts, not the parent.
    View root = inflater.inflate(R.layout.layout_my_downloading, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyDownloadingBinding bind(@NonNull View rootView) {
    // Lookups run in argument order. A view of another class under any id, or a root that is not a
    // LinearLayout, throws ClassCastException before construction.
    return new LayoutMyDownloadingBinding((LinearLayout) rootView,
        (TabLayout) rootView.findViewById(R.id.tablayout_course_downloading),
        (ViewPager) rootView.findViewById(R.id.vp_course_downloading),
        (LinearLayout) rootView.findViewById(R.id.ll_bottom_course_downloading),
        (TextView) rootView.findViewById(R.id.tv_all_select_course_downloading),
        (TextView) rootView.findViewById(R.id.tv_delete_course_downloading),
        (TextView) rootView.findViewById(R.id.tv_space_my_downloading));
  }
}
