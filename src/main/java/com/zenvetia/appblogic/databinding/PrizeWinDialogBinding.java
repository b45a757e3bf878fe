/*
 * Finds three text views, a close image and a confirm text under an inflated LinearLayout root and
 * keeps them as final fields for the code that fills in and handles the layout. bind runs the five
 * lookups in declaration order and either returns the binding or throws with the resource name of
 * the first id it could not find.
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
import com.zenvetia.appblogic.R;

/**
 * Binding for the lottery win dialog (layout prize_win_dialog).
 */
public final class PrizeWinDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPrizeName;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvValidTime;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Four of the five view parameters are TextView, so their order in bind's call is not checked by
   * the compiler.
   */
  private PrizeWinDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPrizeName, @NonNull TextView tvAmount, @NonNull TextView tvValidTime, @NonNull ImageView ivClose, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.tvPrizeName = tvPrizeName;
    this.tvAmount = tvAmount;
    this.tvValidTime = tvValidTime;
    this.ivClose = ivClose;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeWinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeWinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false; if attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.prize_win_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeWinDialogBinding bind(@NonNull View rootView) {
    // Updated ahead of every lookup so the exception below reports the view that actually failed.
    int id;
    missingId: {
      id = R.id.tv_prize_name;
      TextView tvPrizeName = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizeName == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_valid_time;
      TextView tvValidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTime == null) {
        break missingId;
      }

      // iv_close is also looked up by the lose dialog binding; the search is limited to this root,
      // so only this layout's view is taken.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new PrizeWinDialogBinding((LinearLayout) rootView, tvPrizeName, tvAmount, tvValidTime, ivClose, btnConfirm);
    }
    // For example, an absent btn_confirm yields "<package>:id/btn_confirm" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
