/*
 * Holds references to the fourteen child views of one shopping cart row, under a LinearLayout
 * root, so callers can set selection, image, texts and quantity controls without searching the
 * tree on every update. Inflating passes the new root to bind, which resolves the children in a
 * fixed order from cb_select to tv_delete and stops at the first absent one. On success every
 * field is non-null. On failure, a NullPointerException carries the resource name of that first
 * absent id, so any later missing ids go unreported.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout shopping_cart_item.
 */
public final class ShoppingCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Held as a SimpleDraweeView, so image calls such as setImageURI are available on it.
   */
  @NonNull
  public final SimpleDraweeView ivGoods;

  @NonNull
  public final ImageView ivInvalid;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSku;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvSymbol;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvCredit;

  /**
   * Found among the root's descendants, so it is a separate LinearLayout from rootView.
   */
  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final TextView goodsNumber;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final TextView tvDelete;

  /**
   * Private, so the only path to an instance is bind, after all fourteen lookups have succeeded.
   */
  private ShoppingCartItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect, @NonNull SimpleDraweeView ivGoods, @NonNull ImageView ivInvalid, @NonNull TextView tvTitle, @NonNull TextView tvSku, @NonNull TextView tvStock, @NonNull TextView tvSymbol, @NonNull TextView tvPrice, @NonNull TextView tvCredit, @NonNull LinearLayout clBottom, @NonNull ImageView ivMinus, @NonNull TextView goodsNumber, @NonNull ImageView ivAdd, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivGoods = ivGoods;
    this.ivInvalid = ivInvalid;
    this.tvTitle = tvTitle;
    this.tvSku = tvSku;
    this.tvStock = tvStock;
    this.tvSymbol = tvSymbol;
    this.tvPrice = tvPrice;
    this.tvCredit = tvCredit;
    this.clBottom = clBottom;
    this.ivMinus = ivMinus;
    this.goodsNumber = goodsNumber;
    this.ivAdd = ivAdd;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, the inflater would return the parent, and bind would search the
    // parent instead of the row, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.shopping_cart_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShoppingCartItemBinding bind(@NonNull View rootView) {
    // Reassigned before each of the fourteen lookups; after a break it holds the id that failed.
    int id;
    // Every null check breaks to the code after this block, so the return inside runs only when
    // all fourteen views exist.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_goods;
      // The result is cast to SimpleDraweeView on assignment, so a plain ImageView at iv_goods
      // throws ClassCastException instead of reaching the null check.
      SimpleDraweeView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.iv_invalid;
      ImageView ivInvalid = ViewBindings.findChildViewById(rootView, id);
      if (ivInvalid == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.tv_symbol;
      TextView tvSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvSymbol == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_credit;
      TextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.iv_minus;
      ImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.goods_number;
      TextView goodsNumber = ViewBindings.findChildViewById(rootView, id);
      if (goodsNumber == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new ShoppingCartItemBinding((LinearLayout) rootView, cbSelect, ivGoods, ivInvalid, tvTitle, tvSku, tvStock, tvSymbol, tvPrice, tvCredit, clBottom, ivMinus, goodsNumber, ivAdd, tvDelete);
    }
    // For example, if tv_sku is absent, id holds its value here and the message ends with that
    // id's name, while the views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
