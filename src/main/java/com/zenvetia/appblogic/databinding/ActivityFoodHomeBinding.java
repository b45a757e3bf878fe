/*
 * Wraps the inflated activity_food_home view tree in an object holding typed references to its
 * LinearLayout root and its two RecyclerViews. Both inflate overloads end in bind, and bind also
 * accepts a tree inflated elsewhere. bind looks up each required child by id and calls the private
 * constructor only after every lookup has succeeded, so an instance never carries a missing view.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding of layout activity_food_home.
 */
public final class ActivityFoodHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView foodCategoryRecycleView;

  @NonNull
  public final RecyclerView foodRv;

  /**
   * Private, so bind is the only way to get an instance, and it gets there only after its checks
   * pass.
   */
  private ActivityFoodHomeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView foodCategoryRecycleView, @NonNull RecyclerView foodRv) {
    this.rootView = rootView;
    this.foodCategoryRecycleView = foodCategoryRecycleView;
    this.foodRv = foodRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater builds no layout params for the root and attaches it
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The addView below
    // does the attaching when asked, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_food_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodHomeBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id it searched for, and
    // the code after the block reports that id.
    missingId: {
      id = ViewIds.food_category_recycle_view;
      RecyclerView foodCategoryRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (foodCategoryRecycleView == null) {
        break missingId;
      }
      id = ViewIds.food_rv;
      RecyclerView foodRv = ViewBindings.findChildViewById(rootView, id);
      if (foodRv == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityFoodHomeBinding((LinearLayout) rootView, foodCategoryRecycleView, foodRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
