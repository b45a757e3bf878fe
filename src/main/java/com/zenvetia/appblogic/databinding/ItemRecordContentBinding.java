/*
 * Holds the five child views of layout item_record_content: a delete icon, a food image, and text
 * views for energy, food name and weight. Each inflate path ends in bind. bind finds the children
 * by ID in that order, and if one is missing it throws NullPointerException naming it without
 * running the later lookups. The root is cast to ConstraintLayout and returned by getRoot.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ItemRecordContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final SimpleDraweeView foodImage;

  @NonNull
  public final TextView energyText;

  @NonNull
  public final TextView foodNameText;

  @NonNull
  public final TextView foodWeightText;

  private ItemRecordContentBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView deleteIcon, @NonNull SimpleDraweeView foodImage,
      @NonNull TextView energyText, @NonNull TextView foodNameText,
      @NonNull TextView foodWeightText) {
    this.rootLayout = rootLayout;
    this.deleteIcon = deleteIcon;
    this.foodImage = foodImage;
    this.energyText = energyText;
    this.foodNameText = foodNameText;
    this.foodWeightText = foodWeightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRecordContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent for layout parameters only, then attaches the view with addView when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.item_record_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordContentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break leaves the missing child's ID for the message.
    missingId: {
      id = ViewIds.iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = ViewIds.iv_food;
      SimpleDraweeView foodImage = ViewBindings.findChildViewById(rootView, id);
      if (foodImage == null) {
        break missingId;
      }

      id = ViewIds.tv_energy;
      TextView energyText = ViewBindings.findChildViewById(rootView, id);
      if (energyText == null) {
        break missingId;
      }

      id = ViewIds.tv_food_name;
      TextView foodNameText = ViewBindings.findChildViewById(rootView, id);
      if (foodNameText == null) {
        break missingId;
      }

      // Example: if only tv_food_weight is missing, the first four views are found, this lookup
      // returns null, and the exception names tv_food_weight.
      id = ViewIds.tv_food_weight;
      TextView foodWeightText = ViewBindings.findChildViewById(rootView, id);
      if (foodWeightText == null) {
        break missingId;
      }

      // All five references are non-null at this point. The root cast throws if the layout's root
      // is not a ConstraintLayout.
      return new ItemRecordContentBinding((ConstraintLayout) rootView, deleteIcon, foodImage,
          energyText, foodNameText, foodWeightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
