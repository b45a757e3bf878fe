/*
 * Holds the views of layout item_payment, found by ID once in bind and kept in final fields. Both
 * inflate overloads end in bind. bind checks each required child in turn and throws
 * NullPointerException naming the first one that is absent. The root RelativeLayout is exposed
 * both through getRoot and as the public container field.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemPaymentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final ImageView paymentIcon;

  @NonNull
  public final TextView paymentName;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView selectedIcon;

  private ItemPaymentBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView paymentIcon,
      @NonNull TextView paymentName, @NonNull RelativeLayout container,
      @NonNull ImageView selectedIcon) {
    this.rootLayout = rootLayout;
    this.paymentIcon = paymentIcon;
    this.paymentName = paymentName;
    this.container = container;
    this.selectedIcon = selectedIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false gives the root layout parameters from that
    // parent without adding it; the view is added by hand only when asked.
    View root = inflater.inflate(LayoutIds.item_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentBinding bind(@NonNull View rootView) {
    int id;
    // id holds the ID last searched for, so the message after the block names the child that was
    // missing.
    missingId: {
      id = ViewIds.paymentIcon;
      ImageView paymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentIcon == null) {
        break missingId;
      }

      id = ViewIds.paymentName;
      TextView paymentName = ViewBindings.findChildViewById(rootView, id);
      if (paymentName == null) {
        break missingId;
      }

      // No lookup is done here: container is the root view itself, so getRoot() and container
      // refer to the same object.
      RelativeLayout container = (RelativeLayout) rootView;

      id = ViewIds.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      return new ItemPaymentBinding((RelativeLayout) rootView, paymentIcon, paymentName, container,
          selectedIcon);
    }
    // Example: if paymentName is absent, id still equals ViewIds.paymentName, and the message is
    // the prefix followed by that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
