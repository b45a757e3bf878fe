/*
 * Binds the fragment_clock_in_topic_course layout, whose root is a SmartRefreshLayout holding a
 * BBSRefreshHeaderView header and a RecyclerView. inflate creates the tree and calls bind. bind
 * resolves the header and the list by id and then reuses the root as the refreshLayout field. A
 * missing child stops binding with an exception naming that id.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.calligraphy.ui.bbs.page.BBSRefreshHeaderView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class FragmentClockInTopicCourseBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final BBSRefreshHeaderView header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentClockInTopicCourseBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull BBSRefreshHeaderView header, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockInTopicCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockInTopicCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout parameters only, and addView below attaches the
    // view when the caller asks.
    View root = inflater.inflate(LayoutRes.fragment_clock_in_topic_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockInTopicCourseBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order header, then recycler_view. A break leaves id on the failed lookup,
    // which the code after the block turns into a resource name.
    missingId: {
      id = ViewIds.header;
      BBSRefreshHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root doubles as refreshLayout. If the root is of another type, the cast throws
      // ClassCastException after both child lookups have succeeded.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // The same cast root fills both the private rootView and the public refreshLayout.
      return new FragmentClockInTopicCourseBinding((SmartRefreshLayout) rootView, header,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking recycler_view produces a message ending in that id's full
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
