/*
 * Wraps the root LinearLayout of item_healthy_member_add and binds no child views. inflate adds
 * the view to the parent only on request, and bind just checks the root for null and casts it.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.res.LayoutIds;

/**
 * View binding of layout item_healthy_member_add: the add button that ends the member strip.
 */
public final class ItemHealthyMemberAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHealthyMemberAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthyMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthyMemberAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added by hand when asked, so bind always gets the layout
    // root.
    View root = inflater.inflate(LayoutIds.item_healthy_member_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthyMemberAddBinding bind(@NonNull View rootView) {
    // Without child lookups nothing else would reject a null root, so it is checked explicitly;
    // the message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Fails with ClassCastException if the root is not a LinearLayout.
    return new ItemHealthyMemberAddBinding((LinearLayout) rootView);
  }
}
