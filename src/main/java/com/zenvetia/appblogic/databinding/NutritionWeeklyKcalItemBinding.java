/*
 * Holds eight text views of one row layout, found by id under an inflated LinearLayout root, so
 * callers can fill in four label and value pairs. Every inflate path ends in bind, which runs the
 * eight lookups in field order and stops at the first missing view with a NullPointerException
 * naming it. The ids tv_weekly_label and tv_weekly_unit also appear in the weight row binding;
 * each lookup is confined to this root's subtree, so several such rows in one hierarchy do not
 * interfere.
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
import com.zenvetia.appblogic.R;

/**
 * Binding for a row of totals on the weekly share card (layout nutrition_weekly_kcal_item): label, unit, total, average and what sport burnt, each with its caption.
 */
public final class NutritionWeeklyKcalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWeeklyLabel;

  @NonNull
  public final TextView tvWeeklyUnit;

  @NonNull
  public final TextView tvWeeklyTotalLabel;

  @NonNull
  public final TextView tvWeeklyTotal;

  @NonNull
  public final TextView tvWeeklyAverageLabel;

  @NonNull
  public final TextView tvWeeklyAverage;

  @NonNull
  public final TextView tvWeeklyBurnLabel;

  @NonNull
  public final TextView tvWeeklyBurn;

  /**
   * All eight view arguments share the type TextView, so the compiler cannot catch two swapped in
   * the call from bind; keep that call in the same order as these parameters.
   */
  private NutritionWeeklyKcalItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWeeklyLabel, @NonNull TextView tvWeeklyUnit, @NonNull TextView tvWeeklyTotalLabel, @NonNull TextView tvWeeklyTotal, @NonNull TextView tvWeeklyAverageLabel, @NonNull TextView tvWeeklyAverage, @NonNull TextView tvWeeklyBurnLabel, @NonNull TextView tvWeeklyBurn) {
    this.rootView = rootView;
    this.tvWeeklyLabel = tvWeeklyLabel;
    this.tvWeeklyUnit = tvWeeklyUnit;
    this.tvWeeklyTotalLabel = tvWeeklyTotalLabel;
    this.tvWeeklyTotal = tvWeeklyTotal;
    this.tvWeeklyAverageLabel = tvWeeklyAverageLabel;
    this.tvWeeklyAverage = tvWeeklyAverage;
    this.tvWeeklyBurnLabel = tvWeeklyBurnLabel;
    this.tvWeeklyBurn = tvWeeklyBurn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutritionWeeklyKcalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutritionWeeklyKcalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nutrition_weekly_kcal_item, parent, false);
    // Attaching happens after inflation with false, so inflate itself never adds the view; a true
    // flag with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutritionWeeklyKcalItemBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; if tv_weekly_total and tv_weekly_burn are both
    // absent, it still names tv_weekly_total after the break because the search stops at the first
    // failure.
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

      id = R.id.tv_weekly_total_label;
      TextView tvWeeklyTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_weekly_total;
      TextView tvWeeklyTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyTotal == null) {
        break missingId;
      }

      id = R.id.tv_weekly_average_label;
      TextView tvWeeklyAverageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyAverageLabel == null) {
        break missingId;
      }

      id = R.id.tv_weekly_average;
      TextView tvWeeklyAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyAverage == null) {
        break missingId;
      }

      id = R.id.tv_weekly_burn_label;
      TextView tvWeeklyBurnLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyBurnLabel == null) {
        break missingId;
      }

      id = R.id.tv_weekly_burn;
      TextView tvWeeklyBurn = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyBurn == null) {
        break missingId;
      }

      // Reached only if all eight lookups found a view.
      return new NutritionWeeklyKcalItemBinding((LinearLayout) rootView, tvWeeklyLabel, tvWeeklyUnit, tvWeeklyTotalLabel, tvWeeklyTotal, tvWeeklyAverageLabel, tvWeeklyAverage, tvWeeklyBurnLabel, tvWeeklyBurn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
