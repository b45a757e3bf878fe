/*
 * Binds one coupon row with a LinearLayout root and three required TextViews: tvCouponAmount,
 * tvCouponUsage and tvReceive, each read from the id of matching name. The two inflate overloads
 * create the root and call bind. bind checks the ids in field order and either returns a fully
 * populated holder or throws a NullPointerException naming the first missing id.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for a membership coupon (layout item_buy_vip_coupon).
 */
public final class ItemBuyVipCouponBinding implements ViewBinding {
  /**
   * Root view returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvCouponUsage;

  @NonNull
  public final TextView tvReceive;

  private ItemBuyVipCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCouponAmount, @NonNull TextView tvCouponUsage, @NonNull TextView tvReceive) {
    this.rootView = rootView;
    this.tvCouponAmount = tvCouponAmount;
    this.tvCouponUsage = tvCouponUsage;
    this.tvReceive = tvReceive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuyVipCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuyVipCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only contributes LayoutParams, and addView attaches
    // when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_buy_vip_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuyVipCouponBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so with tv_coupon_usage and tv_receive both absent the message
    // names tv_coupon_usage.
    missingId: {
      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_usage;
      TextView tvCouponUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUsage == null) {
        break missingId;
      }

      id = R.id.tv_receive;
      TextView tvReceive = ViewBindings.findChildViewById(rootView, id);
      if (tvReceive == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemBuyVipCouponBinding((LinearLayout) rootView, tvCouponAmount, tvCouponUsage, tvReceive);
    }
    // getResourceName supplies the textual id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
