/*
 * Turns the inflated layout into one object that holds typed references to its root and four child
 * views, so callers can reach them without their own id lookups. Both inflate overloads end in
 * bind. bind looks each view up by id in a fixed order and hands them to the private constructor,
 * so a layout that lacks any of them throws instead of yielding a binding with nulls. getRoot
 * returns the same LinearLayout that bind received.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.bf.R;

/**
 * Binding for the dialog that offers an unpaid order before leaving (layout bf_keep_user_dialog).
 */
public final class BfKeepUserDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivProduct;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final TextView btnPay;

  private BfKeepUserDialogBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivProduct, @NonNull TextView tvProductName, @NonNull TextView btnClose, @NonNull TextView btnPay) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvProductName = tvProductName;
    this.btnClose = btnClose;
    this.btnPay = btnPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfKeepUserDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root gets no layout params from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BfKeepUserDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching
    // always happens through the addView below, so when attachToParent is true the parent must not
    // be null.
    View root = inflater.inflate(R.layout.bf_keep_user_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfKeepUserDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id. A break out of this block therefore leaves id naming
    // the first view that was not found, and the later views are not looked up.
    missingId: {
      id = R.id.iv_product;
      SimpleDraweeView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.btn_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      return new BfKeepUserDialogBinding((LinearLayout) rootView, ivProduct, tvProductName, btnClose, btnPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
