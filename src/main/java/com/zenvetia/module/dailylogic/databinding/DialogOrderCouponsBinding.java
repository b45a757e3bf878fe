/*
 * Binds the order coupon sheet layout: a LinearLayout root with a close image, an empty-state text
 * view, a coupon RecyclerView and two button text views. inflate creates the root and passes it to
 * bind, which checks the five children in a fixed order. Only when all five are present is the
 * binding built, so every public field is non-null. Otherwise the first missing id is named in a
 * NullPointerException.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for the checkout's coupon sheet (layout dialog_order_coupons): the usable coupons, or the empty view; not using one, or confirming the checked one.
 */
public final class DialogOrderCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView rvCoupons;

  @NonNull
  public final TextView btnNotUsed;

  @NonNull
  public final TextView btnConfirm;

  private DialogOrderCouponsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView emptyView, @NonNull RecyclerView rvCoupons, @NonNull TextView btnNotUsed, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.emptyView = emptyView;
    this.rvCoupons = rvCoupons;
    this.btnNotUsed = btnNotUsed;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderCouponsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the inflater only takes layout params from parent; attaching is
    // left to the explicit branch.
    View root = inflater.inflate(R.layout.dialog_order_coupons, parent, false);
    // parent must be non-null when this is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderCouponsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_close, empty_view, rv_coupons, btn_not_used, btn_confirm. For
    // example, with rv_coupons and btn_confirm both missing, the chain breaks at rv_coupons and
    // that name is reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.rv_coupons;
      // The result is cast to RecyclerView at this assignment, so a view of another class under
      // rv_coupons throws ClassCastException instead of reaching the null check.
      RecyclerView rvCoupons = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupons == null) {
        break missingId;
      }

      id = R.id.btn_not_used;
      TextView btnNotUsed = ViewBindings.findChildViewById(rootView, id);
      if (btnNotUsed == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The two button fields are both TextViews, so swapping them in this call would compile yet
      // wire each field to the other view.
      return new DialogOrderCouponsBinding((LinearLayout) rootView, ivClose, emptyView, rvCoupons, btnNotUsed, btnConfirm);
    }
    // getResourceName converts the failing int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
