/*
 * Binds the mall coupon page: a RecyclerView for the coupons, plus an empty-state image and hint
 * text, under a FrameLayout root that lets these overlap in one area. Nothing here sets which of
 * them is visible; that is left to the code using the binding. inflate builds the tree from
 * fragment_mall_coupon and delegates to bind.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout fragment_mall_coupon.
 */
public final class FragmentMallCouponBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's outer view must be one.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView couponList;

  /**
   * An ImageView here, while the empty_view id in fragment_my_order_list is a
   * ZenvetiaNoDataLayout; each binding types the view by its own layout.
   */
  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final TextView emptyHint;

  private FragmentMallCouponBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView couponList, @NonNull ImageView emptyView, @NonNull TextView emptyHint) {
    this.rootView = rootView;
    this.couponList = couponList;
    this.emptyView = emptyView;
    this.emptyHint = emptyHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent throws on addView.
   */
  @NonNull
  public static FragmentMallCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mall_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves coupon_list, empty_view and empty_hint in order. If empty_view is absent, the message
   * names it even when empty_hint is also missing.
   */
  @NonNull
  public static FragmentMallCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coupon_list;
      RecyclerView couponList = ViewBindings.findChildViewById(rootView, id);
      if (couponList == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.empty_hint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      return new FragmentMallCouponBinding((FrameLayout) rootView, couponList, emptyView, emptyHint);
    }
    // The id is turned into a resource name only on failure, so a successful bind never calls
    // getResources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
