/*
 * Holds a RecyclerView and the core UI's ZenvetiaNoDataLayout empty-state view under a FrameLayout
 * root. inflate builds the tree from fragment_my_order_list and delegates to bind. bind needs both
 * views present and the root to be a FrameLayout.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.core.ui.ZenvetiaNoDataLayout;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for a tab of the my-orders screen (layout fragment_my_order_list).
 */
public final class FragmentMyOrderListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view with id empty_view in this layout must be a ZenvetiaNoDataLayout or a subclass, or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ZenvetiaNoDataLayout emptyView;

  private FragmentMyOrderListBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView, @NonNull ZenvetiaNoDataLayout emptyView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * recycler_view is checked before empty_view, so a layout missing both reports recycler_view.
   */
  @NonNull
  public static FragmentMyOrderListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ZenvetiaNoDataLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // FrameLayout cast of the root; any other root type throws here.
      return new FragmentMyOrderListBinding((FrameLayout) rootView, recyclerView, emptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
