/*
 * Holds the three views of the membership coupon dialog and builds them from dialog_vip_coupon.
 * bind looks up vip_coupon_close, vip_coupon_amount and vip_coupon_member in that order. A missing
 * view stops the search there and becomes a NullPointerException carrying that id's name. The
 * fields are final and set once, so one binding belongs to one inflated view tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for the membership coupon dialog (layout dialog_vip_coupon): close, the coupon
 * amount and the become-a-member button.
 */
public final class DialogVipCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView vipCouponClose;

  /**
   * A plain TextView; whatever amount it shows is set by the caller.
   */
  @NonNull
  public final TextView vipCouponAmount;

  @NonNull
  public final TextView vipCouponMember;

  private DialogVipCouponBinding(@NonNull LinearLayout rootView, @NonNull ImageView vipCouponClose, @NonNull TextView vipCouponAmount,
      @NonNull TextView vipCouponMember) {
    this.rootView = rootView;
    this.vipCouponClose = vipCouponClose;
    this.vipCouponAmount = vipCouponAmount;
    this.vipCouponMember = vipCouponMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root is appended to parent, which therefore must not be null.
   * With false the caller must add getRoot itself.
   */
  @NonNull
  public static DialogVipCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any view passed here must contain all three ids beneath it and must itself be a LinearLayout.
   */
  @NonNull
  public static DialogVipCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vip_coupon_close;
      ImageView vipCouponClose = ViewBindings.findChildViewById(rootView, id);
      if (vipCouponClose == null) {
        break missingId;
      }

      id = R.id.vip_coupon_amount;
      TextView vipCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (vipCouponAmount == null) {
        break missingId;
      }

      id = R.id.vip_coupon_member;
      TextView vipCouponMember = ViewBindings.findChildViewById(rootView, id);
      if (vipCouponMember == null) {
        break missingId;
      }

      return new DialogVipCouponBinding((LinearLayout) rootView, vipCouponClose, vipCouponAmount, vipCouponMember);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
