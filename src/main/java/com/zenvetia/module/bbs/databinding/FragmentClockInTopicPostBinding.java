/*
 * Binds the fragment_clock_in_topic_post layout, whose root is a SmartRefreshLayout. The layout
 * holds a ClassicsFooter, a BBSRefreshHeaderView, an empty-state image and container, and a
 * RecyclerView. inflate builds the tree and passes it to bind. bind finds each of the five child
 * ids in turn, stops at the first one missing and reports it by resource name. The root is exposed
 * both through getRoot and as the refreshLayout field.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.calligraphy.ui.bbs.page.BBSRefreshHeaderView;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class FragmentClockInTopicPostBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final BBSRefreshHeaderView header;

  /**
   * ivEmpty and layoutEmpty are separate references, and bind looks each up by id from the root.
   */
  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final ConstraintLayout layoutEmpty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentClockInTopicPostBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ClassicsFooter footer, @NonNull BBSRefreshHeaderView header,
      @NonNull AppCompatImageView ivEmpty, @NonNull ConstraintLayout layoutEmpty,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.footer = footer;
    this.header = header;
    this.ivEmpty = ivEmpty;
    this.layoutEmpty = layoutEmpty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClockInTopicPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClockInTopicPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here, and adding to it is done explicitly below
    // when attachToParent is true.
    View root = inflater.inflate(LayoutRes.fragment_clock_in_topic_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClockInTopicPostBinding bind(@NonNull View rootView) {
    int id;
    // The checks run footer, header, iv_empty, layout_empty, recycler_view. Only the first missing
    // view is reported: with both header and recycler_view absent, the message names header.
    missingId: {
      id = ViewIds.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ViewIds.header;
      BBSRefreshHeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = ViewIds.layout_empty;
      ConstraintLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup is done for refreshLayout because it is the root. A root of another type throws
      // ClassCastException only after all five lookups succeed.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      // Arguments follow the constructor order, with the cast root passed twice, once as rootView
      // and once as refreshLayout.
      return new FragmentClockInTopicPostBinding((SmartRefreshLayout) rootView, footer, header,
          ivEmpty, layoutEmpty, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the fixed prefix joined with the full resource name of the id left in
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
