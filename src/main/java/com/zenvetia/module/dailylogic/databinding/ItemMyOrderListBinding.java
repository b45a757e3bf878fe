/*
 * Holds direct references to the ten child views of one my-orders list row, plus its LinearLayout
 * root, so callers can fill the row without repeated lookups. A caller either inflates the layout
 * through one of the inflate overloads, which create the views and pass the new root to bind, or
 * hands an already inflated root straight to bind. bind looks up each child in a fixed order. It
 * either builds the binding from all of them or throws, naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for an order of the my-orders list (layout item_my_order_list).
 */
public final class ItemMyOrderListBinding implements ViewBinding {
  /**
   * Top of the inflated row; it is private, so callers reach it through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textOrderStatus;

  @NonNull
  public final TextView labelOrderStatusNOPay;

  @NonNull
  public final ImageView photoItemMyOrderList;

  @NonNull
  public final TextView titleItemMyOrderList;

  @NonNull
  public final TextView moneyItemMyOrderList;

  @NonNull
  public final TextView discountItemMyOrderList;

  @NonNull
  public final LinearLayout unpaidBar;

  @NonNull
  public final TextView orderRemainingTime;

  @NonNull
  public final TextView cancelPay;

  @NonNull
  public final TextView buttonItemMyOrderList;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemMyOrderListBinding(@NonNull LinearLayout rootView, @NonNull TextView textOrderStatus, @NonNull TextView labelOrderStatusNOPay, @NonNull ImageView photoItemMyOrderList, @NonNull TextView titleItemMyOrderList, @NonNull TextView moneyItemMyOrderList, @NonNull TextView discountItemMyOrderList, @NonNull LinearLayout unpaidBar, @NonNull TextView orderRemainingTime, @NonNull TextView cancelPay, @NonNull TextView buttonItemMyOrderList) {
    this.rootView = rootView;
    this.textOrderStatus = textOrderStatus;
    this.labelOrderStatusNOPay = labelOrderStatusNOPay;
    this.photoItemMyOrderList = photoItemMyOrderList;
    this.titleItemMyOrderList = titleItemMyOrderList;
    this.moneyItemMyOrderList = moneyItemMyOrderList;
    this.discountItemMyOrderList = discountItemMyOrderList;
    this.unpaidBar = unpaidBar;
    this.orderRemainingTime = orderRemainingTime;
    this.cancelPay = cancelPay;
    this.buttonItemMyOrderList = buttonItemMyOrderList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the new root, and bind would then search the wrong view. Passing parent still
    // lets the inflater build layout params that suit it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_my_order_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyOrderListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below; the return inside it
    // runs only when all ten lookups succeed.
    missingId: {
      id = R.id.text_order_status;
      // Searches the root's descendants for the id; a null result means the layout has no such
      // view.
      TextView textOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (textOrderStatus == null) {
        break missingId;
      }

      id = R.id.label_order_status_n_o_pay;
      TextView labelOrderStatusNOPay = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderStatusNOPay == null) {
        break missingId;
      }

      id = R.id.photo_item_my_order_list;
      ImageView photoItemMyOrderList = ViewBindings.findChildViewById(rootView, id);
      if (photoItemMyOrderList == null) {
        break missingId;
      }

      id = R.id.title_item_my_order_list;
      TextView titleItemMyOrderList = ViewBindings.findChildViewById(rootView, id);
      if (titleItemMyOrderList == null) {
        break missingId;
      }

      id = R.id.money_item_my_order_list;
      TextView moneyItemMyOrderList = ViewBindings.findChildViewById(rootView, id);
      if (moneyItemMyOrderList == null) {
        break missingId;
      }

      id = R.id.discount_item_my_order_list;
      TextView discountItemMyOrderList = ViewBindings.findChildViewById(rootView, id);
      if (discountItemMyOrderList == null) {
        break missingId;
      }

      id = R.id.unpaid_bar;
      LinearLayout unpaidBar = ViewBindings.findChildViewById(rootView, id);
      if (unpaidBar == null) {
        break missingId;
      }

      id = R.id.order_remaining_time;
      TextView orderRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (orderRemainingTime == null) {
        break missingId;
      }

      id = R.id.cancel_pay;
      TextView cancelPay = ViewBindings.findChildViewById(rootView, id);
      if (cancelPay == null) {
        break missingId;
      }

      id = R.id.button_item_my_order_list;
      TextView buttonItemMyOrderList = ViewBindings.findChildViewById(rootView, id);
      if (buttonItemMyOrderList == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other view type gives a
      // ClassCastException rather than the missing-view error.
      return new ItemMyOrderListBinding((LinearLayout) rootView, textOrderStatus, labelOrderStatusNOPay, photoItemMyOrderList, titleItemMyOrderList, moneyItemMyOrderList, discountItemMyOrderList, unpaidBar, orderRemainingTime, cancelPay, buttonItemMyOrderList);
    }
    // getResourceName gives the id's full name in the form package:type/entry. For example, if
    // unpaid_bar is absent, id still holds its value here and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
