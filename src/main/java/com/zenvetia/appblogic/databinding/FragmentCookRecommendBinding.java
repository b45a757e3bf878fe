/*
 * Binds the cook recommend layout, a NestedScrollView root with nine required children: two
 * ConstraintLayout sections, a ZenvetiaNoDataLayout, two RecyclerViews and four TextViews. The
 * fields form two parallel sets: addMealLayout, addFoodList, addNameText and addTimeText beside
 * mealLayout, foodList, nameText and timeText. bind finds each child by id and builds the binding
 * only when every lookup succeeds. Otherwise it throws a NullPointerException carrying the missing
 * id's resource name.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.core.ui.ZenvetiaNoDataLayout;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class FragmentCookRecommendBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout addMealLayout;

  @NonNull
  public final ConstraintLayout mealLayout;

  /**
   * The layout must declare no_data_layout on a ZenvetiaNoDataLayout, or the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final ZenvetiaNoDataLayout noDataLayout;

  @NonNull
  public final RecyclerView addFoodList;

  @NonNull
  public final RecyclerView foodList;

  @NonNull
  public final TextView addNameText;

  @NonNull
  public final TextView addTimeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView timeText;

  /**
   * Private, so callers obtain instances only through inflate or bind.
   */
  private FragmentCookRecommendBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout addMealLayout, @NonNull ConstraintLayout mealLayout,
      @NonNull ZenvetiaNoDataLayout noDataLayout, @NonNull RecyclerView addFoodList,
      @NonNull RecyclerView foodList, @NonNull TextView addNameText,
      @NonNull TextView addTimeText, @NonNull TextView nameText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.addMealLayout = addMealLayout;
    this.mealLayout = mealLayout;
    this.noDataLayout = noDataLayout;
    this.addFoodList = addFoodList;
    this.foodList = foodList;
    this.addNameText = addNameText;
    this.addTimeText = addTimeText;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCookRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCookRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value, while a given parent still supplies
    // layout params.
    View root = inflater.inflate(LayoutIds.fragment_cook_recommend, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCookRecommendBinding bind(@NonNull View rootView) {
    // Leaving the block early means the view with the current id is missing.
    int id;
    missingId: {
      // id is written before every lookup so that on a break it names the missing view; if
      // cl_add_meal is found and cl_meal is not, the message carries cl_meal and no later lookup
      // runs.
      id = ViewIds.cl_add_meal;
      ConstraintLayout addMealLayout = ViewBindings.findChildViewById(rootView, id);
      if (addMealLayout == null) {
        break missingId;
      }

      id = ViewIds.cl_meal;
      ConstraintLayout mealLayout = ViewBindings.findChildViewById(rootView, id);
      if (mealLayout == null) {
        break missingId;
      }

      id = ViewIds.no_data_layout;
      ZenvetiaNoDataLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = ViewIds.rv_add_food;
      RecyclerView addFoodList = ViewBindings.findChildViewById(rootView, id);
      if (addFoodList == null) {
        break missingId;
      }

      id = ViewIds.rv_food;
      RecyclerView foodList = ViewBindings.findChildViewById(rootView, id);
      if (foodList == null) {
        break missingId;
      }

      id = ViewIds.tv_add_name;
      TextView addNameText = ViewBindings.findChildViewById(rootView, id);
      if (addNameText == null) {
        break missingId;
      }

      id = ViewIds.tv_add_time;
      TextView addTimeText = ViewBindings.findChildViewById(rootView, id);
      if (addTimeText == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Reached only after all nine lookups have returned views; the root is cast to
      // NestedScrollView at this point.
      return new FragmentCookRecommendBinding((NestedScrollView) rootView, addMealLayout,
          mealLayout, noDataLayout, addFoodList, foodList, addNameText, addTimeText, nameText,
          timeText);
    }
    // The name is taken from the root's resources, so the message shows the id's full resource
    // name instead of its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
