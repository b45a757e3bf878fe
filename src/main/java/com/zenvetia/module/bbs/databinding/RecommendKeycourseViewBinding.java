/*
 * Gives typed access to the key course layout: a divider, a MagicIndicator tab strip, a more text
 * and a ViewPager2. Both inflate overloads end in bind, which can also bind a root inflated
 * elsewhere. bind looks up division_view, tab_layout, tv_more and view_pager in that order. It
 * builds the binding only after all four are found.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zenvetia.calligraphy.customtab.MagicIndicator;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class RecommendKeycourseViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divisionView;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ViewPager2 viewPager;

  private RecommendKeycourseViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divisionView, @NonNull MagicIndicator tabLayout, @NonNull TextView tvMore,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.divisionView = divisionView;
    this.tabLayout = tabLayout;
    this.tvMore = tvMore;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendKeycourseViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout file are dropped
    // and the caller must attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendKeycourseViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when attaching. attachToParent
    // true requires a non-null parent because addView is called on it.
    View root = inflater.inflate(LayoutRes.recommend_keycourse_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendKeycourseViewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported by name.
    int id;
    // If division_view and tab_layout are found but tv_more is not, id is left at tv_more and
    // view_pager is never searched.
    missingId: {
      id = ViewIds.division_view;
      View divisionView = ViewBindings.findChildViewById(rootView, id);
      if (divisionView == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      MagicIndicator tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all four
      // lookups have passed.
      return new RecommendKeycourseViewBinding((ConstraintLayout) rootView, divisionView, tabLayout,
          tvMore, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
