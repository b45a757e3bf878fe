/*
 * Holds the report detail page's list and its ZenvetiaNoNetworkLayout, found by id under a
 * FrameLayout root. Both inflate overloads end in bind, which can also wrap a tree inflated
 * elsewhere.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout;
import com.zenvetia.course.R;

/** The views of activity_report_detail: the report's list and its empty/error page. */
public final class ActivityReportDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final ZenvetiaNoNetworkLayout noNetLayout;

  private ActivityReportDetailBinding(@NonNull FrameLayout rootView, @NonNull ListView list,
      @NonNull ZenvetiaNoNetworkLayout noNetLayout) {
    this.rootView = rootView;
    this.list = list;
    this.noNetLayout = noNetLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends layout params; the attach happens below, and attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportDetailBinding bind(@NonNull View rootView) {
    // These casts, and the FrameLayout cast of the root, throw ClassCastException on a view of
    // another type.
    return new ActivityReportDetailBinding((FrameLayout) rootView,
        (ListView) rootView.findViewById(R.id.list),
        (ZenvetiaNoNetworkLayout) rootView.findViewById(R.id.no_net_layout));
  }
}
