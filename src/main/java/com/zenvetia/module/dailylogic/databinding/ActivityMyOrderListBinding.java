/*
 * Binds the activity_my_order_list tree to two fields under a LinearLayout root: a TabLayout and a
 * classic androidx ViewPager, not a ViewPager2. Both inflate overloads lead into bind. The
 * one-argument form inflates with no parent, so the root's layout attributes get no parent to
 * resolve against.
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
 * Binding for the my-orders screen (layout activity_my_order_list).
 */
public final class ActivityMyOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tabsActivityAllOrder;

  @NonNull
  public final ViewPager vpgActivityAllOrder;

  private ActivityMyOrderListBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabsActivityAllOrder, @NonNull ViewPager vpgActivityAllOrder) {
    this.rootView = rootView;
    this.tabsActivityAllOrder = tabsActivityAllOrder;
    this.vpgActivityAllOrder = vpgActivityAllOrder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOrderListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in order and breaks out at the first missing view. id
    // still holds that view's id, so the message after the block names it; when both views are
    // absent, it names the tab id.
    missingId: {
      id = R.id.tabs_activity_all_order;
      TabLayout tabsActivityAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (tabsActivityAllOrder == null) {
        break missingId;
      }

      id = R.id.vpg_activity_all_order;
      ViewPager vpgActivityAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (vpgActivityAllOrder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a LinearLayout, even
      // when both children were found.
      return new ActivityMyOrderListBinding((LinearLayout) rootView, tabsActivityAllOrder, vpgActivityAllOrder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
