/*
 * View binding for item_food: a light-indicator image, a SimpleDraweeView food image, and text
 * views for name, kcal unit and kcal value under a LinearLayout root. Layout and view ids come
 * from app.res.LayoutIds and app.res.ViewIds. inflate inflates the layout and passes its root to
 * bind, which checks the five ids in order and returns the binding only when all five are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * View binding of layout item_food.
 */
public final class ItemFoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final SimpleDraweeView foodImg;

  @NonNull
  public final TextView tvFoodName;

  @NonNull
  public final TextView tvKcalUnit;

  @NonNull
  public final TextView tvKcalValue;

  private ItemFoodBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLight, @NonNull SimpleDraweeView foodImg, @NonNull TextView tvFoodName, @NonNull TextView tvKcalUnit, @NonNull TextView tvKcalValue) {
    this.rootView = rootView;
    this.ivLight = ivLight;
    this.foodImg = foodImg;
    this.tvFoodName = tvFoodName;
    this.tvKcalUnit = tvKcalUnit;
    this.tvKcalValue = tvKcalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it; the add happens just below, and only on request.
    View root = inflater.inflate(LayoutIds.item_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters only for the error: the first id whose view is absent is the one left in id
      // and named in the exception. For example, food_img is named when iv_light is found but the
      // image is not.
      id = ViewIds.iv_light;
      ImageView ivLight = ViewBindings.findChildViewById(rootView, id);
      if (ivLight == null) {
        break missingId;
      }
      id = ViewIds.food_img;
      SimpleDraweeView foodImg = ViewBindings.findChildViewById(rootView, id);
      if (foodImg == null) {
        break missingId;
      }
      id = ViewIds.tv_food_name;
      TextView tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }
      id = ViewIds.tv_kcal_unit;
      TextView tvKcalUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalUnit == null) {
        break missingId;
      }
      id = ViewIds.tv_kcal_value;
      TextView tvKcalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKcalValue == null) {
        break missingId;
      }
      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemFoodBinding((LinearLayout) rootView, ivLight, foodImg, tvFoodName, tvKcalUnit, tvKcalValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
