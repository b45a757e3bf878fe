/*
 * Gives typed access to a coupon section: two texts for the title and value, a RecyclerView for
 * the coupons and two action texts, all under a LinearLayout root. bind resolves the views once,
 * either directly from a caller's view or after one of the inflate overloads creates the layout.
 * If any of the five is absent, bind throws with the missing id's resource name instead of
 * returning a partial binding. As a result, every public field is non-null on a returned instance.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for a membership page's coupons: title, total value, the coupons, "more" and "receive all" (layout layout_buy_vip_coupon).
 */
public final class LayoutBuyVipCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCouponTitle;

  @NonNull
  public final TextView tvCouponValue;

  /**
   * Only the reference is held here; setting the list's adapter and layout manager is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final TextView tvCouponMore;

  @NonNull
  public final TextView tvCouponReceiveAll;

  private LayoutBuyVipCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCouponTitle, @NonNull TextView tvCouponValue, @NonNull RecyclerView rvCoupon, @NonNull TextView tvCouponMore, @NonNull TextView tvCouponReceiveAll) {
    this.rootView = rootView;
    this.tvCouponTitle = tvCouponTitle;
    this.tvCouponValue = tvCouponValue;
    this.rvCoupon = rvCoupon;
    this.tvCouponMore = tvCouponMore;
    this.tvCouponReceiveAll = tvCouponReceiveAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuyVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, which bind
    // expects; attaching follows by hand.
    View root = inflater.inflate(R.layout.layout_buy_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyVipCouponBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup so the throw can name it.
    int id;
    // Each null result breaks to the code after this block; falling through to the return means
    // all five views exist.
    missingId: {
      id = R.id.tv_coupon_title;
      TextView tvCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponTitle == null) {
        break missingId;
      }

      id = R.id.tv_coupon_value;
      TextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValue == null) {
        break missingId;
      }

      // Typed as RecyclerView, so a view of another class at this id fails with ClassCastException
      // on assignment rather than at the null check.
      id = R.id.rv_coupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.tv_coupon_more;
      TextView tvCouponMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponMore == null) {
        break missingId;
      }

      id = R.id.tv_coupon_receive_all;
      TextView tvCouponReceiveAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponReceiveAll == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new LayoutBuyVipCouponBinding((LinearLayout) rootView, tvCouponTitle, tvCouponValue, rvCoupon, tvCouponMore, tvCouponReceiveAll);
    }
    // For example, if tv_coupon_more is absent, the lookups stop there, and tv_coupon_receive_all
    // is never checked or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
