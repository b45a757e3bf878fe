/*
 * Binds a layout whose root view is itself a TextView and which has no child references. Both
 * inflate overloads pass the inflated view to bind, and bind only checks it for null and casts it.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class ItemUserInterestSelectBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemUserInterestSelectBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserInterestSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserInterestSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching still yields correct layout params. The root
    // is added to the parent only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutRes.item_user_interest_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserInterestSelectBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView" instead of being stored. The later
    // cast throws ClassCastException if the view is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemUserInterestSelectBinding((TextView) rootView);
  }
}
