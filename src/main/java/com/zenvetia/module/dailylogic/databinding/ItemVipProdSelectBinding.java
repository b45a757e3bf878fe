/*
 * Binds one membership product item: a name, a sale price, a copy-writing text and a market price,
 * held under a LinearLayout root. Inflating passes the new root to bind, which resolves the four
 * texts in order and throws with the name of the first missing id. The layoutProd field and
 * getRoot return the same object, because bind uses the root itself for both.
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
 * Binding for a membership product (selected and unselected share it) (layout item_vip_prod_select).
 */
public final class ItemVipProdSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutProd;

  @NonNull
  public final TextView tvVipName;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvCopyWriting;

  @NonNull
  public final TextView tvMarketPrice;

  private ItemVipProdSelectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutProd, @NonNull TextView tvVipName, @NonNull TextView tvSalePrice, @NonNull TextView tvCopyWriting, @NonNull TextView tvMarketPrice) {
    this.rootView = rootView;
    this.layoutProd = layoutProd;
    this.tvVipName = tvVipName;
    this.tvSalePrice = tvSalePrice;
    this.tvCopyWriting = tvCopyWriting;
    this.tvMarketPrice = tvMarketPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipProdSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipProdSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this item's root, not the parent.
    View root = inflater.inflate(R.layout.item_vip_prod_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipProdSelectBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break always leaves it holding the id that failed.
    int id;
    missingId: {
      // layoutProd is the root itself rather than a looked-up child, so it needs no null check and
      // is taken before any id is set. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout layoutProd = (LinearLayout) rootView;

      id = R.id.tv_vip_name;
      TextView tvVipName = ViewBindings.findChildViewById(rootView, id);
      if (tvVipName == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_copy_writing;
      TextView tvCopyWriting = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyWriting == null) {
        break missingId;
      }

      id = R.id.tv_market_price;
      TextView tvMarketPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketPrice == null) {
        break missingId;
      }

      // The root is passed twice, once as the root and once as layoutProd.
      return new ItemVipProdSelectBinding((LinearLayout) rootView, layoutProd, tvVipName, tvSalePrice, tvCopyWriting, tvMarketPrice);
    }
    // Reached only through a break, when id holds the id of the first text view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
