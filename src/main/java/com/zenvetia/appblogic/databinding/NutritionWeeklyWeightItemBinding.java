/*
 * Finds four text views and an arrow image under an inflated LinearLayout root and keeps them as
 * final fields, giving callers a start value, end value and arrow to set for one row. bind
 * performs the five lookups in declaration order and either builds the binding or throws for the
 * first missing id.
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
import com.zenvetia.appblogic.R;

/**
 * Binding for a row of the weekly share card that changed over the week (layout nutrition_weekly_weight_item): label, unit, first and last value and the arrow between.
 */
public final class NutritionWeeklyWeightItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWeeklyLabel;

  @NonNull
  public final TextView tvWeeklyUnit;

  @NonNull
  public final TextView tvWeeklyInit;

  @NonNull
  public final TextView tvWeeklyEnd;

  @NonNull
  public final ImageView ivWeeklyArrow;

  /**
   * Four TextView parameters in a row: a swap in bind's call compiles silently, so keep its order
   * aligned with these names.
   */
  private NutritionWeeklyWeightItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWeeklyLabel, @NonNull TextView tvWeeklyUnit, @NonNull TextView tvWeeklyInit, @NonNull TextView tvWeeklyEnd, @NonNull ImageView ivWeeklyArrow) {
    this.rootView = rootView;
    this.tvWeeklyLabel = tvWeeklyLabel;
    this.tvWeeklyUnit = tvWeeklyUnit;
    this.tvWeeklyInit = tvWeeklyInit;
    this.tvWeeklyEnd = tvWeeklyEnd;
    this.ivWeeklyArrow = ivWeeklyArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionWeeklyWeightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutritionWeeklyWeightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflation from attaching; with a non-null parent the root still takes that
    // parent's layout params.
    View root = inflater.inflate(R.layout.nutrition_weekly_weight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutritionWeeklyWeightItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_weekly_label;
      TextView tvWeeklyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyLabel == null) {
        break missingId;
      }

      id = R.id.tv_weekly_unit;
      TextView tvWeeklyUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyUnit == null) {
        break missingId;
      }

      // Only reached once label and unit were found; each lookup searches this root's subtree, so
      // ids reused in other layouts do not match here.
      id = R.id.tv_weekly_init;
      TextView tvWeeklyInit = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyInit == null) {
        break missingId;
      }

      id = R.id.tv_weekly_end;
      TextView tvWeeklyEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyEnd == null) {
        break missingId;
      }

      // The arrow is the last check; a view under iv_weekly_arrow that is not an ImageView makes
      // this assignment throw ClassCastException.
      id = R.id.iv_weekly_arrow;
      ImageView ivWeeklyArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWeeklyArrow == null) {
        break missingId;
      }

      return new NutritionWeeklyWeightItemBinding((LinearLayout) rootView, tvWeeklyLabel, tvWeeklyUnit, tvWeeklyInit, tvWeeklyEnd, ivWeeklyArrow);
    }
    // Converts the failed id, for instance tv_weekly_end, to "<package>:id/tv_weekly_end" for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
