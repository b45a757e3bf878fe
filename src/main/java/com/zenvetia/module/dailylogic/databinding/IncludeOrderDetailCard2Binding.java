/*
 * Binds an order card that has a LinearLayout root and six required children: one inner
 * LinearLayout and five TextViews. Several fields differ from their ids: layoutOrderNumber reads
 * layout_orderdetail_top, btnInvoice reads open_draw_bill, and btnAfterSaleRules reads
 * after_sale_records. The inflate overloads produce a root view and hand it to bind. bind checks
 * the ids one by one and either returns a holder with every reference non-null or throws on the
 * first absent id.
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
 * View binding of layout include_order_detail_card2.
 */
public final class IncludeOrderDetailCard2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Container found under id layout_orderdetail_top, typed as LinearLayout rather than TextView.
   */
  @NonNull
  public final LinearLayout layoutOrderNumber;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderTime;

  /**
   * TextView found under id open_draw_bill.
   */
  @NonNull
  public final TextView btnInvoice;

  @NonNull
  public final TextView afterSale;

  /**
   * TextView found under id after_sale_records.
   */
  @NonNull
  public final TextView btnAfterSaleRules;

  private IncludeOrderDetailCard2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutOrderNumber, @NonNull TextView tvOrderNo, @NonNull TextView tvOrderTime, @NonNull TextView btnInvoice, @NonNull TextView afterSale, @NonNull TextView btnAfterSaleRules) {
    this.rootView = rootView;
    this.layoutOrderNumber = layoutOrderNumber;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderTime = tvOrderTime;
    this.btnInvoice = btnInvoice;
    this.afterSale = afterSale;
    this.btnAfterSaleRules = btnAfterSaleRules;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOrderDetailCard2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root receives no LayoutParams from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOrderDetailCard2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent only shapes LayoutParams, and addView below
    // does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.include_order_detail_card2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOrderDetailCard2Binding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order and stop at the first null. If after_sale and
    // after_sale_records are both missing, the message names after_sale.
    missingId: {
      id = R.id.layout_orderdetail_top;
      // findChildViewById is generic, so a view of the wrong type under this id fails with
      // ClassCastException at this assignment, not with the missing-view error.
      LinearLayout layoutOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_order_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.open_draw_bill;
      TextView btnInvoice = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoice == null) {
        break missingId;
      }

      id = R.id.after_sale;
      TextView afterSale = ViewBindings.findChildViewById(rootView, id);
      if (afterSale == null) {
        break missingId;
      }

      id = R.id.after_sale_records;
      TextView btnAfterSaleRules = ViewBindings.findChildViewById(rootView, id);
      if (btnAfterSaleRules == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs a LinearLayout root.
      return new IncludeOrderDetailCard2Binding((LinearLayout) rootView, layoutOrderNumber, tvOrderNo, tvOrderTime, btnInvoice, afterSale, btnAfterSaleRules);
    }
    // Converts the remembered numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
