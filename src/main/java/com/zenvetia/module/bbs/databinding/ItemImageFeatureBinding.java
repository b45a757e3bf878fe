/*
 * View binding for item_image_feature, a ConstraintLayout holding a feature icon
 * (AppCompatImageView) and a feature name (AppCompatTextView). inflate inflates the layout
 * unattached, attaches the root to parent if asked, then passes it to bind. bind finds the icon
 * and then the name by id, and throws NullPointerException with the full resource name of the
 * first one missing. The binding keeps only these view references.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutRes;
import app.resources.ViewIds;

public final class ItemImageFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView featureIcon;

  @NonNull
  public final AppCompatTextView featureName;

  private ItemImageFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView featureIcon, @NonNull AppCompatTextView featureName) {
    this.rootView = rootView;
    this.featureIcon = featureIcon;
    this.featureName = featureName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies parent's layout params and returns the
    // root itself. The manual addView below then needs parent to be non-null.
    View root = inflater.inflate(LayoutRes.item_image_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageFeatureBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Example: a layout without feature_icon breaks out on the first check with id equal to
    // feature_icon, and feature_name is not looked up.
    missingId: {
      id = ViewIds.feature_icon;
      AppCompatImageView featureIcon = ViewBindings.findChildViewById(rootView, id);
      if (featureIcon == null) {
        break missingId;
      }

      id = ViewIds.feature_name;
      AppCompatTextView featureName = ViewBindings.findChildViewById(rootView, id);
      if (featureName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here instead of the
      // missing-view error.
      return new ItemImageFeatureBinding((ConstraintLayout) rootView, featureIcon, featureName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
