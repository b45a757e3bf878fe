/*
 * Gives typed access to the nine required views of the payment dialog: a close image, an amount
 * text, an icon, a text and a check mark for each of two payment rows, and a pay button. inflate
 * builds the tree and hands its root to bind. bind finds the views in a fixed order and returns a
 * binding only if all nine exist; otherwise it throws naming the first one missing. The binding
 * holds nothing but these final references, so which check mark is showing is not tracked here.
 */
package com.zenvetia.bf.databinding;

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
import com.zenvetia.bf.R;

/**
 * Binding for the deposit payment dialog (layout bf_dialog_advance_payment): the amount, the Alipay and
 * WeChat rows with their check marks, pay and close.
 */
public final class BfDialogAdvancePaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final ImageView alipayIcon;

  @NonNull
  public final TextView alipayText;

  /**
   * The two check marks are separate views. bind needs alipay_check and wechat_check both present,
   * and nothing here keeps them in step.
   */
  @NonNull
  public final ImageView alipayCheck;

  @NonNull
  public final ImageView wechatIcon;

  @NonNull
  public final TextView wechatText;

  @NonNull
  public final ImageView wechatCheck;

  @NonNull
  public final TextView payButton;

  private BfDialogAdvancePaymentBinding(@NonNull LinearLayout rootView, @NonNull ImageView close, @NonNull TextView amountText, @NonNull ImageView alipayIcon, @NonNull TextView alipayText, @NonNull ImageView alipayCheck, @NonNull ImageView wechatIcon, @NonNull TextView wechatText, @NonNull ImageView wechatCheck, @NonNull TextView payButton) {
    this.rootView = rootView;
    this.close = close;
    this.amountText = amountText;
    this.alipayIcon = alipayIcon;
    this.alipayText = alipayText;
    this.alipayCheck = alipayCheck;
    this.wechatIcon = wechatIcon;
    this.wechatText = wechatText;
    this.wechatCheck = wechatCheck;
    this.payButton = payButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfDialogAdvancePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, and addView appends the root after parent's
   * existing children.
   */
  @NonNull
  public static BfDialogAdvancePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false stops the inflater from attaching the view, so it returns the new root rather than
    // parent; parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.bf_dialog_advance_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfDialogAdvancePaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go from close to pay_button. For a layout lacking both wechat_icon and pay_button,
      // id is R.id.wechat_icon when the break happens, so only that one is named.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.alipay_icon;
      ImageView alipayIcon = ViewBindings.findChildViewById(rootView, id);
      if (alipayIcon == null) {
        break missingId;
      }

      id = R.id.alipay_text;
      TextView alipayText = ViewBindings.findChildViewById(rootView, id);
      if (alipayText == null) {
        break missingId;
      }

      id = R.id.alipay_check;
      ImageView alipayCheck = ViewBindings.findChildViewById(rootView, id);
      if (alipayCheck == null) {
        break missingId;
      }

      id = R.id.wechat_icon;
      ImageView wechatIcon = ViewBindings.findChildViewById(rootView, id);
      if (wechatIcon == null) {
        break missingId;
      }

      id = R.id.wechat_text;
      TextView wechatText = ViewBindings.findChildViewById(rootView, id);
      if (wechatText == null) {
        break missingId;
      }

      id = R.id.wechat_check;
      ImageView wechatCheck = ViewBindings.findChildViewById(rootView, id);
      if (wechatCheck == null) {
        break missingId;
      }

      id = R.id.pay_button;
      TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      return new BfDialogAdvancePaymentBinding((LinearLayout) rootView, close, amountText, alipayIcon, alipayText, alipayCheck, wechatIcon, wechatText, wechatCheck, payButton);
    }
    // Runs only after a break, with id holding the failed view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
