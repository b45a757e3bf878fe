/*
 * Looks up an icon, a plain View and a title in an inflated layout and holds them under a
 * LinearLayout root. The layout id and two view ids come from LayoutIds and ViewIds while the
 * middle id comes from the app's R, so the inflated layout must contain views under exactly those
 * integer ids.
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

/**
 * View binding of layout nutrition_food_kcal_layout_bg.
 */
public final class NutritionFoodKcalLayoutBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as plain View, so any widget under iv_red_dot satisfies the lookup.
   */
  @NonNull
  public final View ivRedDot;

  @NonNull
  public final TextView tvTitle;

  private NutritionFoodKcalLayoutBgBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull View ivRedDot, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivRedDot = ivRedDot;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionFoodKcalLayoutBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutritionFoodKcalLayoutBgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout id comes from LayoutIds, not R; the parent, if given, only supplies layout params
    // at this step.
    View root = inflater.inflate(LayoutIds.nutrition_food_kcal_layout_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutritionFoodKcalLayoutBgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      // Fully qualified because R is not imported here; if this lookup fails, the message names
      // iv_red_dot even though both neighbours use ViewIds.
      id = com.zenvetia.appblogic.R.id.iv_red_dot;
      View ivRedDot = ViewBindings.findChildViewById(rootView, id);
      if (ivRedDot == null) {
        break missingId;
      }
      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      return new NutritionFoodKcalLayoutBgBinding((LinearLayout) rootView, ivIcon, ivRedDot, tvTitle);
    }
    // id holds whichever of the three lookups failed first, in the order icon, dot, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
