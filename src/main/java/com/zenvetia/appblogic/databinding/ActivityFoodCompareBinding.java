/*
 * Binds activity_food_compare to a LinearLayout root and twelve children: five left/right pairs
 * plus the empty-state layout and the list. inflate creates the tree and defers to bind. bind
 * resolves the ids from ViewIds in a fixed order, alternating left and right, and throws naming
 * the first missing one. Only a complete set reaches the private constructor.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.core.ui.ZenvetiaNoDataLayout;

/**
 * View binding of layout activity_food_compare: two foods side by side (pictures, add marks, change buttons, health labels, names), the empty state and the nutrient rows.
 */
public final class ActivityFoodCompareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as SimpleDraweeView, so the element with id bg_food_left must be that class or a
   * subclass; the same holds for bgFoodRight.
   */
  @NonNull
  public final SimpleDraweeView bgFoodLeft;

  @NonNull
  public final SimpleDraweeView bgFoodRight;

  @NonNull
  public final ImageView ivAddLeft;

  @NonNull
  public final ImageView ivAddRight;

  /**
   * Declared as a TextView despite the iv prefix, so the element with id iv_refresh_left must be a
   * TextView or a subclass; ivRefreshRight follows the same rule.
   */
  @NonNull
  public final TextView ivRefreshLeft;

  @NonNull
  public final TextView ivRefreshRight;

  /**
   * Held as the project's own ZenvetiaNoDataLayout type and bound from ViewIds.layout_empty.
   */
  @NonNull
  public final ZenvetiaNoDataLayout layoutEmpty;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvLevelLeft;

  @NonNull
  public final TextView tvLevelRight;

  @NonNull
  public final TextView tvNameLeft;

  @NonNull
  public final TextView tvNameRight;

  /**
   * Six parameters are TextViews, and two pairs share the ImageView and SimpleDraweeView types, so
   * a swapped argument in bind's call still compiles. That call must keep this exact parameter
   * order.
   */
  private ActivityFoodCompareBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView bgFoodLeft, @NonNull SimpleDraweeView bgFoodRight, @NonNull ImageView ivAddLeft, @NonNull ImageView ivAddRight, @NonNull TextView ivRefreshLeft, @NonNull TextView ivRefreshRight, @NonNull ZenvetiaNoDataLayout layoutEmpty, @NonNull RecyclerView rvList, @NonNull TextView tvLevelLeft, @NonNull TextView tvLevelRight, @NonNull TextView tvNameLeft, @NonNull TextView tvNameRight) {
    this.rootView = rootView;
    this.bgFoodLeft = bgFoodLeft;
    this.bgFoodRight = bgFoodRight;
    this.ivAddLeft = ivAddLeft;
    this.ivAddRight = ivAddRight;
    this.ivRefreshLeft = ivRefreshLeft;
    this.ivRefreshRight = ivRefreshRight;
    this.layoutEmpty = layoutEmpty;
    this.rvList = rvList;
    this.tvLevelLeft = tvLevelLeft;
    this.tvLevelRight = tvLevelRight;
    this.tvNameLeft = tvNameLeft;
    this.tvNameRight = tvNameRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodCompareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns the layout root, with a given parent only supplying layout
    // params. A true attachToParent then calls addView on parent, so parent must not be null in
    // that case.
    View root = inflater.inflate(LayoutIds.activity_food_compare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodCompareBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. For example, if tv_level_right is missing, nine lookups
    // succeed, id is ViewIds.tv_level_right at the break, and that name reaches the message.
    int id;
    missingId: {
      id = ViewIds.bg_food_left;
      SimpleDraweeView bgFoodLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgFoodLeft == null) {
        break missingId;
      }
      id = ViewIds.bg_food_right;
      SimpleDraweeView bgFoodRight = ViewBindings.findChildViewById(rootView, id);
      if (bgFoodRight == null) {
        break missingId;
      }
      id = ViewIds.iv_add_left;
      ImageView ivAddLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAddLeft == null) {
        break missingId;
      }
      id = ViewIds.iv_add_right;
      ImageView ivAddRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAddRight == null) {
        break missingId;
      }
      id = ViewIds.iv_refresh_left;
      // The result is assigned to a TextView variable, so a view of another class under this id
      // fails as ClassCastException rather than with the missing-view message.
      TextView ivRefreshLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshLeft == null) {
        break missingId;
      }
      id = ViewIds.iv_refresh_right;
      TextView ivRefreshRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshRight == null) {
        break missingId;
      }
      id = ViewIds.layout_empty;
      ZenvetiaNoDataLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }
      id = ViewIds.tv_level_left;
      TextView tvLevelLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelLeft == null) {
        break missingId;
      }
      id = ViewIds.tv_level_right;
      TextView tvLevelRight = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelRight == null) {
        break missingId;
      }
      id = ViewIds.tv_name_left;
      TextView tvNameLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLeft == null) {
        break missingId;
      }
      id = ViewIds.tv_name_right;
      TextView tvNameRight = ViewBindings.findChildViewById(rootView, id);
      if (tvNameRight == null) {
        break missingId;
      }
      // All twelve lookups succeeded. The root cast fails with ClassCastException if the layout's
      // top element is not a LinearLayout.
      return new ActivityFoodCompareBinding((LinearLayout) rootView, bgFoodLeft, bgFoodRight, ivAddLeft, ivAddRight, ivRefreshLeft, ivRefreshRight, layoutEmpty, rvList, tvLevelLeft, tvLevelRight, tvNameLeft, tvNameRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
