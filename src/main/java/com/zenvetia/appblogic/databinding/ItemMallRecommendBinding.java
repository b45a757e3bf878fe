/*
 * Binds one recommended-product card from the item_mall_recommend layout. It holds a cover image,
 * name, price and info texts, and an add-to-cart image. Callers either inflate a new card, which
 * is then bound, or call bind on an existing one. bind confirms all five children exist before
 * constructing the binding, so any field can be used right after creation without null checks.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout item_mall_recommend.
 */
public final class ItemMallRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fresco's SimpleDraweeView, so the cover image is set through Fresco rather than as an ordinary
   * ImageView.
   */
  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvInfo;

  /**
   * An ImageView, so any click handling has to be attached by the caller. Nothing in this binding
   * registers a listener.
   */
  @NonNull
  public final ImageView btnAddCart;

  private ItemMallRecommendBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivCover, @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvInfo, @NonNull ImageView btnAddCart) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvInfo = tvInfo;
    this.btnAddCart = btnAddCart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and attachment happens below only on request. parent may
   * be null only when attachToParent is false.
   */
  @NonNull
  public static ItemMallRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mall_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is checked before the next one. The first missing child ends the block with id
    // naming it, and later children are not searched for.
    missingId: {
      id = R.id.iv_cover;
      SimpleDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.btn_add_cart;
      ImageView btnAddCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCart == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so the layout's root element has to be that type.
      return new ItemMallRecommendBinding((LinearLayout) rootView, ivCover, tvName, tvPrice, tvInfo, btnAddCart);
    }
    // Turns the integer id into its resource name so the exception text points at the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
