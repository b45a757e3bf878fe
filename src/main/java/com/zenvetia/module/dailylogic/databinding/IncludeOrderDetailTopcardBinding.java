/*
 * Binds an order summary card with a LinearLayout root and three required TextViews:
 * tvOrderStatus, tvOrderTitle and tvOrderPrice. They are read from ids tv_order_status,
 * tv_order_title and tv_order_price, the same ids the deposit-detail top card binds. Both inflate
 * overloads produce the root and pass it to bind. bind checks the ids in that order and throws on
 * the first absent one.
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
 * View binding of layout include_order_detail_topcard.
 */
public final class IncludeOrderDetailTopcardBinding implements ViewBinding {
  /**
   * Root exposed through getRoot; the three fields are views inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderTitle;

  @NonNull
  public final TextView tvOrderPrice;

  private IncludeOrderDetailTopcardBinding(@NonNull LinearLayout rootView, @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderTitle, @NonNull TextView tvOrderPrice) {
    this.rootView = rootView;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderTitle = tvOrderTitle;
    this.tvOrderPrice = tvOrderPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderDetailTopcardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderDetailTopcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches, and addView handles attachToParent, so a null parent with
    // attachToParent true throws.
    View root = inflater.inflate(R.layout.include_order_detail_topcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderDetailTopcardBinding bind(@NonNull View rootView) {
    int id;
    // If only tv_order_price is missing, both earlier lookups succeed and the message names
    // tv_order_price.
    missingId: {
      id = R.id.tv_order_status;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView tvOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new IncludeOrderDetailTopcardBinding((LinearLayout) rootView, tvOrderStatus, tvOrderTitle, tvOrderPrice);
    }
    // The numeric id is turned back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
