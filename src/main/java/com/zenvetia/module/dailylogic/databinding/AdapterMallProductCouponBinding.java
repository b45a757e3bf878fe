/*
 * Wraps a mall product coupon layout whose root is a FrameLayout holding one required text view.
 * inflate always inflates without attaching and then hands the root to bind, which is the only
 * place that child is looked up and checked.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout adapter_mall_product_coupon.
 */
public final class AdapterMallProductCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView couponText;

  private AdapterMallProductCouponBinding(@NonNull FrameLayout rootView, @NonNull TextView couponText) {
    this.rootView = rootView;
    this.couponText = couponText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMallProductCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMallProductCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the inflated root layout params from parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.adapter_mall_product_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMallProductCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The couponText field is filled from the view with id coupon_content, which is not the id
      // its field name suggests.
      id = R.id.coupon_content;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      return new AdapterMallProductCouponBinding((FrameLayout) rootView, couponText);
    }
    // This is reached only after a break; getResourceName turns the int id into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
