/*
 * Binds activity_my_attention, a LinearLayout root with a SmartRefreshLayout, a RecyclerView and a
 * ZenvetiaNoDataLayout below it, to typed fields. bind finds the three children inside a labelled
 * block, in the order empty view, list, refresh layout. It throws a NullPointerException naming
 * the first one that is absent, so only a complete set reaches the private constructor.
 */
package com.zenvetia.module.bbs.databinding;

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
import com.zenvetia.core.ui.ZenvetiaNoDataLayout;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout activity_my_attention: the follow or fans list, its empty view and the
 * refresh layout around them.
 */
public final class ActivityMyAttentionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must declare a ZenvetiaNoDataLayout under empty_view, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ZenvetiaNoDataLayout emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private ActivityMyAttentionBinding(@NonNull LinearLayout rootView, @NonNull ZenvetiaNoDataLayout emptyView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyAttentionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches every level below the root, so all three are found even when
      // nested inside one another, as long as none of them is the root itself.
      id = R.id.empty_view;
      ZenvetiaNoDataLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new ActivityMyAttentionBinding((LinearLayout) rootView, emptyView, recyclerView, refreshLayout);
    }
    // This is reached only after a break, with id naming the failed lookup; for example, a missing
    // refresh_layout is reported after the other two were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
