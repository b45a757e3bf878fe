/*
 * Holds typed references to seven views of a LinearLayout-rooted layout: two SmartRefreshLayouts,
 * three RecyclerViews and two RetryEmptyViews, each found once when bind runs. inflate creates the
 * tree from R.layout and calls bind. bind looks the views up in a fixed order and throws on the
 * first absent id, so all seven must be present in the same layout for any binding to be made.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.core.ui.base.RetryEmptyView;
import com.zenvetia.appblogic.R;

/**
 * Binding for the course reminders, recall and system message lists (layout activity_course_tip).
 */
public final class ActivityCourseTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The first of two SmartRefreshLayout fields; srl_refresh and refresh_layout are looked up
   * separately, and both must exist.
   */
  @NonNull
  public final SmartRefreshLayout srlRefresh;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * The generic lookup result is cast to RetryEmptyView, so the view under retry_view must be of
   * that type.
   */
  @NonNull
  public final RetryEmptyView retryView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RetryEmptyView emptyView;

  /**
   * A third RecyclerView, looked up by its own id after the other six views.
   */
  @NonNull
  public final RecyclerView messageList;

  private ActivityCourseTipBinding(@NonNull LinearLayout rootView, @NonNull SmartRefreshLayout srlRefresh, @NonNull RecyclerView rvContent, @NonNull RetryEmptyView retryView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull RetryEmptyView emptyView, @NonNull RecyclerView messageList) {
    this.rootView = rootView;
    this.srlRefresh = srlRefresh;
    this.rvContent = rvContent;
    this.retryView = retryView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.messageList = messageList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_course_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTipBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the throw below names exactly the view that was
    // missing. When several are missing, the earliest in this order is reported.
    missingId: {
      id = R.id.srl_refresh;
      SmartRefreshLayout srlRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.retry_view;
      RetryEmptyView retryView = ViewBindings.findChildViewById(rootView, id);
      if (retryView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      RetryEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the constructor then only stores each found view.
      return new ActivityCourseTipBinding((LinearLayout) rootView, srlRefresh, rvContent, retryView, refreshLayout, recyclerView, emptyView, messageList);
    }
    // Resources.getResourceName gives the full package:type/name form of the failed id for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
