/*
 * Wraps the popup's tree and holds its six required child views: a picture, two close images, two
 * texts and a LinearLayout row. Callers get an instance from inflate, which builds the tree and
 * passes the root to bind, or from bind on an existing tree. bind checks each child in a fixed
 * order and throws naming the first that is absent. The fields are final, so they stay tied to the
 * views found during that one bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.bf.R;

/**
 * Binding for the live room's deposit popup (layout bf_deposit_dialog): its picture, the deposit's price and places left, the pay row and the two close buttons (landscape and portrait).
 */
public final class BfDepositDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView sdvTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivXClose;

  @NonNull
  public final TextView tvTip;

  /**
   * Required like the others, so bind fails if ll_deposit is missing. The binding exposes the row
   * only as this one LinearLayout and holds no fields for anything inside it.
   */
  @NonNull
  public final LinearLayout llDeposit;

  @NonNull
  public final TextView tvPrice;

  private BfDepositDialogBinding(@NonNull ConstraintLayout rootView, @NonNull SimpleDraweeView sdvTip, @NonNull ImageView ivClose, @NonNull ImageView ivXClose, @NonNull TextView tvTip, @NonNull LinearLayout llDeposit, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.sdvTip = sdvTip;
    this.ivClose = ivClose;
    this.ivXClose = ivXClose;
    this.tvTip = tvTip;
    this.llDeposit = llDeposit;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BfDepositDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed while attachToParent is false; with true, a null parent throws when
   * addView is called.
   */
  @NonNull
  public static BfDepositDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.bf_deposit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BfDepositDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sdv_tip;
      SimpleDraweeView sdvTip = ViewBindings.findChildViewById(rootView, id);
      if (sdvTip == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Both close images, iv_close and iv_x_close, must be present. If either one is missing,
      // bind throws even when the other exists.
      id = R.id.iv_x_close;
      ImageView ivXClose = ViewBindings.findChildViewById(rootView, id);
      if (ivXClose == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.ll_deposit;
      LinearLayout llDeposit = ViewBindings.findChildViewById(rootView, id);
      if (llDeposit == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      return new BfDepositDialogBinding((ConstraintLayout) rootView, sdvTip, ivClose, ivXClose, tvTip, llDeposit, tvPrice);
    }
    // The message comes from the id set last before the break, so it names exactly one missing
    // view even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
