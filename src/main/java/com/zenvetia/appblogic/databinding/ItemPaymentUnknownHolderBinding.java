/*
 * Wraps the root of layout item_payment_unknown_holder, which has no child views referenced here.
 * bind therefore only rejects a null root and stores it.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.res.LayoutIds;

public final class ItemPaymentUnknownHolderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemPaymentUnknownHolderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentUnknownHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPaymentUnknownHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout parameters only; the view is added to it separately
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_payment_unknown_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentUnknownHolderBinding bind(@NonNull View rootView) {
    // There is no child lookup here, so without this check a null root would be stored and later
    // returned by getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPaymentUnknownHolderBinding(rootView);
  }
}
