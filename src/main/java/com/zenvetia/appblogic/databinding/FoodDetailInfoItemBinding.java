/*
 * Binds one row layout made of three text views, a name, a value and a percent, under a
 * LinearLayout root. inflate creates the row, optionally adds it to a parent and hands it to bind.
 * bind checks the three ids in that order and builds the holder only if all exist; otherwise it
 * throws with the resource name of the first missing one.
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

/**
 * View binding of layout food_detail_info_item.
 */
public final class FoodDetailInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvPercent;

  /**
   * Private, so bind is the only way in, and it calls this only after all three lookups succeed.
   */
  private FoodDetailInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvValue, @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvValue = tvValue;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FoodDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoodDetailInfoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true a non-null parent is required, since addView is called on it
    // directly.
    View root = inflater.inflate(LayoutIds.food_detail_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FoodDetailInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // The three ids come from three resource classes, ViewIds, app.res2.ViewIds and R, but each is
    // used the same way as a child id under rootView.
    missingId: {
      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = app.res2.ViewIds.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.tv_percent;
      TextView tvPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvPercent == null) {
        break missingId;
      }
      // The cast ties this binding to a layout whose root is a LinearLayout.
      return new FoodDetailInfoItemBinding((LinearLayout) rootView, tvName, tvValue, tvPercent);
    }
    // The failing id is turned back into its resource name only to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
