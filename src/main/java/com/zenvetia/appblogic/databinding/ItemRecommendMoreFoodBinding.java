/*
 * Has the same shape as the food item binding but inflates item_recommend_more_food: one
 * SimpleDraweeView with ID iv_pic under a ConstraintLayout root, found in bind and kept in a final
 * field. A missing iv_pic makes bind throw NullPointerException carrying its resource name.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemRecommendMoreFoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final SimpleDraweeView picView;

  private ItemRecommendMoreFoodBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull SimpleDraweeView picView) {
    this.rootLayout = rootLayout;
    this.picView = picView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRecommendMoreFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendMoreFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only shapes layout parameters, and adds the
    // view afterwards if requested.
    View root = inflater.inflate(LayoutIds.item_recommend_more_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendMoreFoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The sole lookup; on failure, id is left at ViewIds.iv_pic for the error text.
      id = ViewIds.iv_pic;
      SimpleDraweeView picView = ViewBindings.findChildViewById(rootView, id);
      if (picView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the inflated root is a ConstraintLayout.
      return new ItemRecommendMoreFoodBinding((ConstraintLayout) rootView, picView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
