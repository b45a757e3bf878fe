/*
 * Binds a product attribute row with a LinearLayout root and two required TextViews. tvAttrKey is
 * read from id tv_title and tvAttrValue from id tv_value, ids that other bindings in this package
 * also use. Each lookup searches only the root passed to bind, so the shared names do not clash.
 * Both inflate overloads create the root and call bind, which throws naming the first missing id.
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
 * View binding of layout item_mall_product_detail_attr.
 */
public final class ItemMallProductDetailAttrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * TextView bound from id tv_title.
   */
  @NonNull
  public final TextView tvAttrKey;

  /**
   * TextView bound from id tv_value.
   */
  @NonNull
  public final TextView tvAttrValue;

  private ItemMallProductDetailAttrBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAttrKey, @NonNull TextView tvAttrValue) {
    this.rootView = rootView;
    this.tvAttrKey = tvAttrKey;
    this.tvAttrValue = tvAttrValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMallProductDetailAttrBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMallProductDetailAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams. addView does the attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mall_product_detail_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMallProductDetailAttrBinding bind(@NonNull View rootView) {
    int id;
    // tv_title is checked before tv_value, so a row missing both reports tv_title.
    missingId: {
      id = R.id.tv_title;
      TextView tvAttrKey = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrKey == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvAttrValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAttrValue == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemMallProductDetailAttrBinding((LinearLayout) rootView, tvAttrKey, tvAttrValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
