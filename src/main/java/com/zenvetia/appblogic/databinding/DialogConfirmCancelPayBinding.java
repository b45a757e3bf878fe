/*
 * Binds layout dialog_confirm_cancel_pay: a LinearLayout root with two TextViews, leave_button and
 * continue_button, exposed as leaveButton and continueButton. inflate creates the tree and calls
 * bind. bind checks leave_button first and then continue_button, and throws naming whichever is
 * missing first.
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
 * Binding for the checkout confirm-leave dialog (layout dialog_confirm_cancel_pay): leave, or go on paying.
 */
public final class DialogConfirmCancelPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leaveButton;

  @NonNull
  public final TextView continueButton;

  private DialogConfirmCancelPayBinding(@NonNull LinearLayout rootView, @NonNull TextView leaveButton, @NonNull TextView continueButton) {
    this.rootView = rootView;
    this.leaveButton = leaveButton;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmCancelPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmCancelPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params but returns
    // the root itself. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_confirm_cancel_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmCancelPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order matters only for the error: if both buttons are absent the message names
      // leave_button, since the block breaks on the first null.
      id = R.id.leave_button;
      TextView leaveButton = ViewBindings.findChildViewById(rootView, id);
      if (leaveButton == null) {
        break missingId;
      }

      id = R.id.continue_button;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException.
      return new DialogConfirmCancelPayBinding((LinearLayout) rootView, leaveButton, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
