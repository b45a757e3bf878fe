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
 * Binding for a membership type's page: its products, coupons and service pictures (layout fragment_buy_vip_sku).
 */
public final class FragmentBuyVipSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView j;

  @NonNull
  public final RecyclerView h;

  @NonNull
  public final LayoutBuyVipCouponBinding b;

  @NonNull
  public final TextView g;

  @NonNull
  public final RecyclerView f;

  private FragmentBuyVipSkuBinding(@NonNull LinearLayout rootView, @NonNull ImageView c, @NonNull TextView d, @NonNull TextView j, @NonNull RecyclerView h, @NonNull LayoutBuyVipCouponBinding b, @NonNull TextView g, @NonNull RecyclerView f) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.j = j;
    this.h = h;
    this.b = b;
    this.g = g;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyVipSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyVipSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buy_vip_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyVipSkuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_vip_icon;
      ImageView c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.tv_vip_expire;
      TextView d = ViewBindings.findChildViewById(rootView, id);
      if (d == null) {
        break missingId;
      }

      id = R.id.tv_vip_package;
      TextView j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.rv_vip_prod;
      RecyclerView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      View bRoot = ViewBindings.findChildViewById(rootView, id);
      if (bRoot == null) {
        break missingId;
      }
      LayoutBuyVipCouponBinding b = LayoutBuyVipCouponBinding.bind(bRoot);

      id = R.id.tv_vip_service;
      TextView g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.rv_vip_images;
      RecyclerView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      return new FragmentBuyVipSkuBinding((LinearLayout) rootView, c, d, j, h, b, g, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
