/*
 * View binding for item_credit_dtail with three text views for remark, time and amount under a
 * LinearLayout root. inflate creates the view tree and passes its root to bind. bind finds the
 * three views by id in order (remark, time, amount) and builds the binding only when all exist;
 * otherwise it throws naming the first one absent.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;

/**
 * Binding for a row of the credit detail (layout item_credit_dtail).
 */
public final class ItemCreditDtailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView amountText;

  private ItemCreditDtailBinding(@NonNull LinearLayout rootView, @NonNull TextView remarkText, @NonNull TextView timeText, @NonNull TextView amountText) {
    this.rootView = rootView;
    this.remarkText = remarkText;
    this.timeText = timeText;
    this.amountText = amountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreditDtailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreditDtailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate keeps parent's layout params but returns the item root rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.item_credit_dtail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreditDtailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.remark_text;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.amount_text;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so a layout whose top view is of another type
      // fails here with ClassCastException even though every id was found.
      return new ItemCreditDtailBinding((LinearLayout) rootView, remarkText, timeText, amountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
