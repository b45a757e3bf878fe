/*
 * Binds the fragment_home_discovery_include_tab layout, whose root is a ConstraintLayout. It
 * exposes a back image, two tab containers named focus and prime, and a text label for each.
 * FragmentHomeDiscoveryBinding.bind calls bind on the included view, and the layout can also be
 * inflated on its own through the inflate overloads, which delegate to bind. Each of the five
 * child ids is required, and the first one absent ends binding with an exception naming it.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class FragmentHomeDiscoveryIncludeTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * layoutFocus and layoutPrime are found independently from the root, just like the two TextViews
   * below them.
   */
  @NonNull
  public final ConstraintLayout layoutFocus;

  @NonNull
  public final ConstraintLayout layoutPrime;

  @NonNull
  public final TextView tvTabFocus;

  @NonNull
  public final TextView tvTabPrime;

  private FragmentHomeDiscoveryIncludeTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout layoutFocus,
      @NonNull ConstraintLayout layoutPrime, @NonNull TextView tvTabFocus,
      @NonNull TextView tvTabPrime) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutFocus = layoutFocus;
    this.layoutPrime = layoutPrime;
    this.tvTabFocus = tvTabFocus;
    this.tvTabPrime = tvTabPrime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDiscoveryIncludeTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDiscoveryIncludeTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters from that parent
    // without adding it, and attaching is done explicitly below.
    View root = inflater.inflate(LayoutRes.fragment_home_discovery_include_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDiscoveryIncludeTabBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go iv_back, layout_focus, layout_prime, tv_tab_focus, tv_tab_prime. For example,
    // with only tv_tab_prime missing, the first four succeed and the break leaves id on
    // tv_tab_prime.
    missingId: {
      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.layout_focus;
      ConstraintLayout layoutFocus = ViewBindings.findChildViewById(rootView, id);
      if (layoutFocus == null) {
        break missingId;
      }

      id = ViewIds.layout_prime;
      ConstraintLayout layoutPrime = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrime == null) {
        break missingId;
      }

      id = ViewIds.tv_tab_focus;
      TextView tvTabFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvTabFocus == null) {
        break missingId;
      }

      id = ViewIds.tv_tab_prime;
      TextView tvTabPrime = ViewBindings.findChildViewById(rootView, id);
      if (tvTabPrime == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root of another type throws ClassCastException only
      // once every child has been found.
      return new FragmentHomeDiscoveryIncludeTabBinding((ConstraintLayout) rootView, ivBack,
          layoutFocus, layoutPrime, tvTabFocus, tvTabPrime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When this binding is nested, this exception propagates out of the outer bind, so a missing
    // tab child aborts the whole discovery binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
