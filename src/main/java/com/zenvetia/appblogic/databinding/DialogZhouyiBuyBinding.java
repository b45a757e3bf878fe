/*
 * Binds a LinearLayout-rooted layout holding a close image and four text views: a discount, a sale
 * price, a market price and a buy button. inflate passes the new tree to bind, which checks the
 * five ids one after another and stops at the first one that is absent. A missing view ends in a
 * NullPointerException that names its resource; otherwise the holder keeps every view for the
 * binding's lifetime.
 */
package com.zenvetia.appblogic.databinding;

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
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding of layout dialog_zhouyi_buy.
 */
public final class DialogZhouyiBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvMarketPrice;

  @NonNull
  public final TextView btnBuy;

  /**
   * Called only from bind, after every child has been found, so none of the public fields is ever
   * null.
   */
  private DialogZhouyiBuyBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tvDiscount, @NonNull TextView tvSalePrice, @NonNull TextView tvMarketPrice, @NonNull TextView btnBuy) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvDiscount = tvDiscount;
    this.tvSalePrice = tvSalePrice;
    this.tvMarketPrice = tvMarketPrice;
    this.btnBuy = btnBuy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogZhouyiBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogZhouyiBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets the right layout params; with attachToParent
    // false the new view is returned unattached.
    View root = inflater.inflate(LayoutIds.dialog_zhouyi_buy, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogZhouyiBuyBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, iv_close first and btn_buy last, and only the first missing
    // id is ever reported.
    missingId: {
      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = ViewIds.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }
      // This id and the two after it come from R while the first two come from ViewIds; all are
      // plain int ids searched in the same tree.
      id = com.zenvetia.appblogic.R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.tv_market_price;
      TextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so this binding fits only a layout whose top view is
      // one.
      return new DialogZhouyiBuyBinding((LinearLayout) rootView, ivClose, tvDiscount, tvSalePrice, tvMarketPrice, btnBuy);
    }
    // id still holds the id whose lookup just failed, which is how the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
