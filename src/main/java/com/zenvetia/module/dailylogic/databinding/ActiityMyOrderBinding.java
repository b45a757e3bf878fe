/*
 * Binds actiity_my_order: a LinearLayout root holding a TabLayout and a ViewPager, both required.
 * inflate leads into bind, which finds tl_order, then vp_order, and throws naming whichever is
 * missing first.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.zenvetia.module.dailylogic.R;

/**
 * Binding for the mall orders screen, one tab a status (layout actiity_my_order).
 */
public final class ActiityMyOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved by id tl_order. bind does not connect it to vpOrder, so any tab-to-page pairing has
   * to be set up by the code using the binding.
   */
  @NonNull
  public final TabLayout tlOrder;

  @NonNull
  public final ViewPager vpOrder;

  private ActiityMyOrderBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tlOrder, @NonNull ViewPager vpOrder) {
    this.rootView = rootView;
    this.tlOrder = tlOrder;
    this.vpOrder = vpOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.actiity_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiityMyOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tl_order;
      TabLayout tlOrder = ViewBindings.findChildViewById(rootView, id);
      if (tlOrder == null) {
        break missingId;
      }

      // Searched only after tl_order was found; if both are missing, only tl_order is reported.
      id = R.id.vp_order;
      ViewPager vpOrder = ViewBindings.findChildViewById(rootView, id);
      if (vpOrder == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. Any other root type throws ClassCastException here, after
      // both children were found.
      return new ActiityMyOrderBinding((LinearLayout) rootView, tlOrder, vpOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
