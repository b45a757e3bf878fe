/*
 * Binds a card of three TextViews: a deposit number, a copy control and a payment time. The field
 * names differ from the ids: depositNoText comes from tv_order_no, copyButton from tv_copy and
 * payTimeText from tv_pay_time. The class can inflate its own layout, or bind the views of an
 * include already placed inside a larger screen.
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
 * View binding of layout include_deposite_detail_downcard.
 */
public final class IncludeDepositeDetailDowncardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView depositNoText;

  /**
   * A TextView used as a copy control; any copying is done by whatever click listener the caller
   * sets.
   */
  @NonNull
  public final TextView copyButton;

  @NonNull
  public final TextView payTimeText;

  private IncludeDepositeDetailDowncardBinding(@NonNull LinearLayout rootView, @NonNull TextView depositNoText, @NonNull TextView copyButton, @NonNull TextView payTimeText) {
    this.rootView = rootView;
    this.depositNoText = depositNoText;
    this.copyButton = copyButton;
    this.payTimeText = payTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDepositeDetailDowncardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the root joins parent, which must not be null.
   */
  @NonNull
  public static IncludeDepositeDetailDowncardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_deposite_detail_downcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When this layout is included in another, bind receives the include's root, and the lookups
   * search only beneath it. Example: if tv_order_no is missing, the message names tv_order_no
   * before tv_copy is ever tried.
   */
  @NonNull
  public static IncludeDepositeDetailDowncardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_order_no;
      TextView depositNoText = ViewBindings.findChildViewById(rootView, id);
      if (depositNoText == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.tv_pay_time;
      TextView payTimeText = ViewBindings.findChildViewById(rootView, id);
      if (payTimeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new IncludeDepositeDetailDowncardBinding((LinearLayout) rootView, depositNoText, copyButton, payTimeText);
    }
    // Only reached after a break, so id names the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
