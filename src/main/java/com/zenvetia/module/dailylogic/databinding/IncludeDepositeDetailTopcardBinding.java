/*
 * Wraps a card layout with a LinearLayout root and exposes three TextViews as statusText,
 * itemNameText and amountText. Those fields are filled from the ids tv_order_status,
 * tv_order_title and tv_order_price. Both inflate overloads funnel into bind, which checks the
 * three ids in that order and fails fast on the first one absent.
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
 * View binding of layout include_deposite_detail_topcard.
 */
public final class IncludeDepositeDetailTopcardBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the three public fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final TextView amountText;

  private IncludeDepositeDetailTopcardBinding(@NonNull LinearLayout rootView, @NonNull TextView statusText, @NonNull TextView itemNameText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.statusText = statusText;
    this.itemNameText = itemNameText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDepositeDetailTopcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes produce no LayoutParams until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDepositeDetailTopcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand through addView rather than by the inflater, so a null
    // parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.include_deposite_detail_topcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDepositeDetailTopcardBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup. When several views are missing, e.g. both
    // tv_order_title and tv_order_price, the error names tv_order_title because it is checked
    // first.
    missingId: {
      id = R.id.tv_order_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.tv_order_title;
      TextView itemNameText = ViewBindings.findChildViewById(rootView, id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.tv_order_price;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new IncludeDepositeDetailTopcardBinding((LinearLayout) rootView, statusText, itemNameText, amountText);
    }
    // getResourceName gives the id in package:type/entry form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
