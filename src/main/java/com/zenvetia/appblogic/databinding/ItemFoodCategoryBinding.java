/*
 * View binding for item_food_category, with a SimpleDraweeView category image and a category-name
 * text view under a LinearLayout root. inflate hands the inflated root to bind, which looks up
 * both views by id. It builds the binding only if both are found; otherwise it throws
 * NullPointerException naming the missing id.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding of layout item_food_category.
 */
public final class ItemFoodCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView ivCategory;

  @NonNull
  public final TextView tvCategoryName;

  private ItemFoodCategoryBinding(@NonNull LinearLayout rootView, @NonNull SimpleDraweeView ivCategory, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.item_food_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image is looked up by ViewIds.iv_icon, not by an id named after the field ivCategory,
      // so the layout must give the image view the iv_icon id.
      id = ViewIds.iv_icon;
      SimpleDraweeView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }
      id = ViewIds.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }
      return new ItemFoodCategoryBinding((LinearLayout) rootView, ivCategory, tvCategoryName);
    }
    // Reached only through a break, so id holds the first view not found, with iv_icon checked
    // before tv_category_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
