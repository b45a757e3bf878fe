/*
 * Collects the views of the integral_lottery_dialog layout under a LinearLayout root: a close
 * image, two text views for content and credit, and a text view used as the button. The inflate
 * overloads build the tree and pass it to bind, which finds the four children by id in that order.
 * If one is absent the search stops there and a NullPointerException names its resource. Otherwise
 * the private constructor stores them all.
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
 * Binding for the lottery confirmation dialog (layout integral_lottery_dialog).
 */
public final class IntegralLotteryDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView lotteryDialogClose;

  @NonNull
  public final TextView lotteryDialogContent;

  @NonNull
  public final TextView lotteryDialogCredit;

  @NonNull
  public final TextView lotteryDialogButton;

  private IntegralLotteryDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView lotteryDialogClose, @NonNull TextView lotteryDialogContent, @NonNull TextView lotteryDialogCredit, @NonNull TextView lotteryDialogButton) {
    this.rootView = rootView;
    this.lotteryDialogClose = lotteryDialogClose;
    this.lotteryDialogContent = lotteryDialogContent;
    this.lotteryDialogCredit = lotteryDialogCredit;
    this.lotteryDialogButton = lotteryDialogButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralLotteryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the dialog's root comes back
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralLotteryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because addView below does it; with attachToParent true
    // and a null parent, that call throws.
    View root = inflater.inflate(R.layout.integral_lottery_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralLotteryDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the view that was not found; only
    // full success reaches the return.
    missingId: {
      id = R.id.lottery_dialog_close;
      ImageView lotteryDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (lotteryDialogClose == null) {
        break missingId;
      }

      id = R.id.lottery_dialog_content;
      TextView lotteryDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (lotteryDialogContent == null) {
        break missingId;
      }

      id = R.id.lottery_dialog_credit;
      TextView lotteryDialogCredit = ViewBindings.findChildViewById(rootView, id);
      if (lotteryDialogCredit == null) {
        break missingId;
      }

      id = R.id.lottery_dialog_button;
      TextView lotteryDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (lotteryDialogButton == null) {
        break missingId;
      }

      return new IntegralLotteryDialogBinding((LinearLayout) rootView, lotteryDialogClose, lotteryDialogContent, lotteryDialogCredit, lotteryDialogButton);
    }
    // Turns the failed id into its full resource name, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
