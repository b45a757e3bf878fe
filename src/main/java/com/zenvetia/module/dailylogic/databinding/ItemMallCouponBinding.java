/*
 * Binds a coupon row with a LinearLayout root and eight required children: seven TextViews and one
 * ImageView, couponExpried. Each field is read from the id of matching name, and those ids are
 * checked in alphabetical order from amount_unit to user_submit. Both inflate overloads build the
 * root and pass it to bind. bind either returns a holder with all eight references non-null or
 * throws naming the first absent id.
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
 * View binding of layout item_mall_coupon.
 */
public final class ItemMallCouponBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; every public field is a descendant.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amountUnit;

  @NonNull
  public final TextView couponAmount;

  @NonNull
  public final TextView couponDesc;

  /**
   * The one ImageView among the fields, bound from id coupon_expried.
   */
  @NonNull
  public final ImageView couponExpried;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView couponTag;

  @NonNull
  public final TextView couponTime;

  /**
   * TextView bound from id user_submit.
   */
  @NonNull
  public final TextView userSubmit;

  private ItemMallCouponBinding(@NonNull LinearLayout rootView, @NonNull TextView amountUnit, @NonNull TextView couponAmount, @NonNull TextView couponDesc, @NonNull ImageView couponExpried, @NonNull TextView couponName, @NonNull TextView couponTag, @NonNull TextView couponTime, @NonNull TextView userSubmit) {
    this.rootView = rootView;
    this.amountUnit = amountUnit;
    this.couponAmount = couponAmount;
    this.couponDesc = couponDesc;
    this.couponExpried = couponExpried;
    this.couponName = couponName;
    this.couponTag = couponTag;
    this.couponTime = couponTime;
    this.userSubmit = userSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_mall_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallCouponBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the eight lookups. If coupon_name and coupon_time are both
    // missing, the error names coupon_name because it is checked earlier.
    missingId: {
      id = R.id.amount_unit;
      TextView amountUnit = ViewBindings.findChildViewById(rootView, id);
      if (amountUnit == null) {
        break missingId;
      }

      id = R.id.coupon_amount;
      TextView couponAmount = ViewBindings.findChildViewById(rootView, id);
      if (couponAmount == null) {
        break missingId;
      }

      id = R.id.coupon_desc;
      TextView couponDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponDesc == null) {
        break missingId;
      }

      id = R.id.coupon_expried;
      // The generic result is cast on assignment, so a non-ImageView under coupon_expried throws
      // ClassCastException here rather than the missing-view error.
      ImageView couponExpried = ViewBindings.findChildViewById(rootView, id);
      if (couponExpried == null) {
        break missingId;
      }

      id = R.id.coupon_name;
      TextView couponName = ViewBindings.findChildViewById(rootView, id);
      if (couponName == null) {
        break missingId;
      }

      id = R.id.coupon_tag;
      TextView couponTag = ViewBindings.findChildViewById(rootView, id);
      if (couponTag == null) {
        break missingId;
      }

      id = R.id.coupon_time;
      TextView couponTime = ViewBindings.findChildViewById(rootView, id);
      if (couponTime == null) {
        break missingId;
      }

      id = R.id.user_submit;
      TextView userSubmit = ViewBindings.findChildViewById(rootView, id);
      if (userSubmit == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast requires a LinearLayout root.
      return new ItemMallCouponBinding((LinearLayout) rootView, amountUnit, couponAmount, couponDesc, couponExpried, couponName, couponTag, couponTime, userSubmit);
    }
    // getResourceName turns the remembered numeric id into text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
