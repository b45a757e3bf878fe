/*
 * Finds the close icon, the tab layout and the pager under a LinearLayout root and keeps them,
 * plus the root itself, in fields. inflate builds the tree from the layout resource and hands it
 * to bind, which returns the binding or throws if any of the three views is missing.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.resources.LayoutRes;
import com.zenvetia.module.bbs.R;

/** The category dialog of the send screens: close, the sheet, one tab and page per sku. */
public final class FragmentSendCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private FragmentSendCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.close = close;
    // contentLayout is the root itself, so bind makes no lookup for it.
    this.contentLayout = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that bind receives the layout root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(LayoutRes.fragment_send_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSendCategoryBinding bind(@NonNull View rootView) {
    // Each lookup searches the root's children, not the root itself.
    ImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
    TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
    ViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
    // All three lookups run before this check, and the message does not say which view was
    // missing.
    if (close == null || tabLayout == null || viewPager == null) {
      throw new NullPointerException("Missing required view of fragment_send_category");
    }
    // The cast fails with ClassCastException if the root is not a LinearLayout.
    return new FragmentSendCategoryBinding((LinearLayout) rootView, close, tabLayout, viewPager);
  }
}
