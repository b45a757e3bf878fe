/*
 * Binds a FrameLayout-rooted screen with an add button shown as text, a TabLayout and a ViewPager.
 * Unlike most of its neighbours it has only the three-argument inflate, so callers always state a
 * parent and whether to attach. bind finds the three children in order and throws, naming the
 * first missing id, if any lookup fails.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of layout find_fragment: the publish button, the sku tabs and their pager.
 */
public final class FindFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a TextView despite its iv prefix; the lookup in bind returns whatever view has
   * that id, typed as TextView.
   */
  @NonNull
  public final TextView ivAdd;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only through bind, so every field is non-null once construction succeeds.
   */
  private FindFragmentBinding(@NonNull FrameLayout rootView, @NonNull TextView ivAdd, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand below, so that bind always receives the new layout
    // root itself rather than the parent.
    View root = inflater.inflate(LayoutIds.find_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before each lookup so that, after a break, it names the view that was
    // missing.
    missingId: {
      id = ViewIds.iv_add;
      TextView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }
      id = ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // A root that is not a FrameLayout makes this cast throw a ClassCastException.
      return new FindFragmentBinding((FrameLayout) rootView, ivAdd, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
