/*
 * Binds the fragment_home_discovery layout, whose root is a ConstraintLayout, to a nested tab-bar
 * binding and a ViewPager2. inflate creates the tree and hands it to bind. bind finds the included
 * tab root, delegates its children to FragmentHomeDiscoveryIncludeTabBinding.bind and then looks
 * up the pager. Errors from either level name the missing id.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class FragmentHomeDiscoveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a plain view, so callers reach the tab bar's children through
   * layoutTab's own fields.
   */
  @NonNull
  public final FragmentHomeDiscoveryIncludeTabBinding layoutTab;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHomeDiscoveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentHomeDiscoveryIncludeTabBinding layoutTab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutTab = layoutTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only, and attaching is done below when requested.
    View root = inflater.inflate(LayoutRes.fragment_home_discovery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDiscoveryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.layout_tab;
      // Only the include root is found here. If one of its children is missing, the nested bind
      // throws with that child's id before viewpager is checked.
      View layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }
      // The included tab layout is bound through its own binding class.
      FragmentHomeDiscoveryIncludeTabBinding layoutTabBinding =
          FragmentHomeDiscoveryIncludeTabBinding.bind(layoutTab);

      id = ViewIds.viewpager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, because the cast happens after both lookups succeed.
      return new FragmentHomeDiscoveryBinding((ConstraintLayout) rootView, layoutTabBinding,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only ids checked in this method reach this message, since failures inside the nested bind
    // throw there.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
