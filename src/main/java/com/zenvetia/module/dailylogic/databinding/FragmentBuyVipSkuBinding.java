/*
 * Binds a membership type page: icon, expiry and package texts, a product list, an included coupon
 * section, a service label and an image list. bind resolves these in field order. For the coupon
 * section it finds the included root here and hands it to LayoutBuyVipCouponBinding.bind, giving a
 * nested binding reached through layoutCoupon. The outer binding exists only if every lookup
 * succeeds, the nested one included.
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
 * Binding for a membership type's page: its products, coupons and service pictures (layout fragment_buy_vip_sku).
 */
public final class FragmentBuyVipSkuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivVipIcon;

  @NonNull
  public final TextView tvVipExpire;

  @NonNull
  public final TextView tvVipPackage;

  /**
   * This class sets no adapter or layout manager on the list; the code using the binding
   * configures it.
   */
  @NonNull
  public final RecyclerView rvVipProd;

  /**
   * A child binding for the included coupon layout rather than a view; its root is the view with
   * id layout_coupon.
   */
  @NonNull
  public final LayoutBuyVipCouponBinding layoutCoupon;

  @NonNull
  public final TextView tvVipService;

  @NonNull
  public final RecyclerView rvVipImages;

  private FragmentBuyVipSkuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivVipIcon, @NonNull TextView tvVipExpire, @NonNull TextView tvVipPackage, @NonNull RecyclerView rvVipProd, @NonNull LayoutBuyVipCouponBinding layoutCoupon, @NonNull TextView tvVipService, @NonNull RecyclerView rvVipImages) {
    this.rootView = rootView;
    this.ivVipIcon = ivVipIcon;
    this.tvVipExpire = tvVipExpire;
    this.tvVipPackage = tvVipPackage;
    this.rvVipProd = rvVipProd;
    this.layoutCoupon = layoutCoupon;
    this.tvVipService = tvVipService;
    this.rvVipImages = rvVipImages;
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

  /**
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static FragmentBuyVipSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_buy_vip_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_vip_icon through rv_vip_images in field order; the first missing id ends the search
   * and is reported by name.
   */
  @NonNull
  public static FragmentBuyVipSkuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_vip_icon;
      ImageView ivVipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVipIcon == null) {
        break missingId;
      }

      id = R.id.tv_vip_expire;
      TextView tvVipExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvVipExpire == null) {
        break missingId;
      }

      id = R.id.tv_vip_package;
      TextView tvVipPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPackage == null) {
        break missingId;
      }

      id = R.id.rv_vip_prod;
      RecyclerView rvVipProd = ViewBindings.findChildViewById(rootView, id);
      if (rvVipProd == null) {
        break missingId;
      }

      id = R.id.layout_coupon;
      // Found as a plain View because only its presence is checked here; the nested bind below
      // looks up that layout's own children.
      View layoutCouponRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponRoot == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out of this method, not through the
      // missing-id report at the end, so its message comes from LayoutBuyVipCouponBinding.
      LayoutBuyVipCouponBinding layoutCoupon = LayoutBuyVipCouponBinding.bind(layoutCouponRoot);

      id = R.id.tv_vip_service;
      TextView tvVipService = ViewBindings.findChildViewById(rootView, id);
      if (tvVipService == null) {
        break missingId;
      }

      id = R.id.rv_vip_images;
      RecyclerView rvVipImages = ViewBindings.findChildViewById(rootView, id);
      if (rvVipImages == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentBuyVipSkuBinding((LinearLayout) rootView, ivVipIcon, tvVipExpire, tvVipPackage, rvVipProd, layoutCoupon, tvVipService, rvVipImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
