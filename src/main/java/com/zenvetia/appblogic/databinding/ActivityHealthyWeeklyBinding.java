/*
 * Maps the activity_healthy_weekly view tree, rooted at a ScrollView, onto 30 public final child
 * references: 20 text views, two image views, a drawee avatar, three bar charts, two line charts
 * and two plain legend views. Creation goes from inflate to bind to the private constructor. bind
 * resolves the children in field order and throws at the first absent id, so an instance exists
 * only with every child present. The class only stores these references; nothing here fills the
 * charts or changes any view's visibility.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout activity_healthy_weekly: a member's week of health records, a chart and totals for weight, BMI, energy, water and bowel movements.
 */
public final class ActivityHealthyWeeklyBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same object bind cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final ImageView ivChoiceTimer;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWeightDays;

  /**
   * The chart fields carry concrete chart classes: BarChart here and for the BMI and energy
   * charts, LineChart for chart2 and chart4. A layout holding another class at these ids fails in
   * bind with ClassCastException.
   */
  @NonNull
  public final BarChart chartWeight;

  @NonNull
  public final TextView weightEmptyView;

  @NonNull
  public final TextView tvBmiDays;

  @NonNull
  public final BarChart chartBmi;

  @NonNull
  public final TextView bmiEmptyView;

  @NonNull
  public final TextView tvEnergyDays;

  @NonNull
  public final TextView tvTotalCalory;

  @NonNull
  public final TextView tvAvgCalory;

  @NonNull
  public final TextView tvMaxCalory;

  @NonNull
  public final TextView tvSportTotalCalory;

  /**
   * Typed as plain View, so any view class at view_intake_legend passes bind; only its presence is
   * checked.
   */
  @NonNull
  public final View viewIntakeLegend;

  @NonNull
  public final View viewSportLegend;

  @NonNull
  public final BarChart chartEnergy;

  @NonNull
  public final TextView energyEmptyView;

  @NonNull
  public final TextView tvWaterDays;

  @NonNull
  public final TextView tvTotalWater;

  @NonNull
  public final TextView tvAvgWater;

  @NonNull
  public final LineChart chart2;

  @NonNull
  public final TextView waterEmptyView;

  @NonNull
  public final TextView tvDefecationDays;

  @NonNull
  public final TextView tvTotalDefecation;

  @NonNull
  public final LineChart chart4;

  @NonNull
  public final TextView defecationEmptyView;

  /**
   * Takes the root and 30 children by position, in field order. With 20 TextView parameters,
   * swapping two of them in this list or in bind's call compiles and silently mixes up the bound
   * views.
   */
  private ActivityHealthyWeeklyBinding(@NonNull ScrollView rootView, @NonNull TextView tvTitle, @NonNull SimpleDraweeView ivAvatar, @NonNull TextView tvDateRange, @NonNull ImageView ivChoiceTimer, @NonNull ImageView ivShare, @NonNull TextView tvTips, @NonNull TextView tvWeightDays, @NonNull BarChart chartWeight, @NonNull TextView weightEmptyView, @NonNull TextView tvBmiDays, @NonNull BarChart chartBmi, @NonNull TextView bmiEmptyView, @NonNull TextView tvEnergyDays, @NonNull TextView tvTotalCalory, @NonNull TextView tvAvgCalory, @NonNull TextView tvMaxCalory, @NonNull TextView tvSportTotalCalory, @NonNull View viewIntakeLegend, @NonNull View viewSportLegend, @NonNull BarChart chartEnergy, @NonNull TextView energyEmptyView, @NonNull TextView tvWaterDays, @NonNull TextView tvTotalWater, @NonNull TextView tvAvgWater, @NonNull LineChart chart2, @NonNull TextView waterEmptyView, @NonNull TextView tvDefecationDays, @NonNull TextView tvTotalDefecation, @NonNull LineChart chart4, @NonNull TextView defecationEmptyView) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivAvatar = ivAvatar;
    this.tvDateRange = tvDateRange;
    this.ivChoiceTimer = ivChoiceTimer;
    this.ivShare = ivShare;
    this.tvTips = tvTips;
    this.tvWeightDays = tvWeightDays;
    this.chartWeight = chartWeight;
    this.weightEmptyView = weightEmptyView;
    this.tvBmiDays = tvBmiDays;
    this.chartBmi = chartBmi;
    this.bmiEmptyView = bmiEmptyView;
    this.tvEnergyDays = tvEnergyDays;
    this.tvTotalCalory = tvTotalCalory;
    this.tvAvgCalory = tvAvgCalory;
    this.tvMaxCalory = tvMaxCalory;
    this.tvSportTotalCalory = tvSportTotalCalory;
    this.viewIntakeLegend = viewIntakeLegend;
    this.viewSportLegend = viewSportLegend;
    this.chartEnergy = chartEnergy;
    this.energyEmptyView = energyEmptyView;
    this.tvWaterDays = tvWaterDays;
    this.tvTotalWater = tvTotalWater;
    this.tvAvgWater = tvAvgWater;
    this.chart2 = chart2;
    this.waterEmptyView = waterEmptyView;
    this.tvDefecationDays = tvDefecationDays;
    this.tvTotalDefecation = tvTotalDefecation;
    this.chart4 = chart4;
    this.defecationEmptyView = defecationEmptyView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthyWeeklyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the returned root has no parent until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthyWeeklyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Forwarded as true, inflate would return
    // parent, and bind would then search parent and cast it to ScrollView.
    View root = inflater.inflate(R.layout.activity_healthy_weekly, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose views below rootView carry these ids. The search covers rootView's
   * descendants, not rootView itself.
   */
  @NonNull
  public static ActivityHealthyWeeklyBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id and then searches, so on a break id holds the failed id. For example, if
    // chart2 is missing, the first 24 lookups succeed, the 25th returns null, and the message ends
    // with chart2's resource name.
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      // The avatar must be a SimpleDraweeView. A plain ImageView at iv_avatar would be found, but
      // it would fail this typed assignment with ClassCastException.
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tv_date_range;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }
      id = R.id.iv_choice_timer;
      ImageView ivChoiceTimer = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceTimer == null) {
        break missingId;
      }
      // The health record binding also looks up iv_share. Each binding searches only the tree it
      // is given, so the shared id causes no clash.
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }
      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }
      id = R.id.tv_weight_days;
      TextView tvWeightDays = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightDays == null) {
        break missingId;
      }
      id = R.id.chart_weight;
      BarChart chartWeight = ViewBindings.findChildViewById(rootView, id);
      if (chartWeight == null) {
        break missingId;
      }
      id = R.id.weight_empty_view;
      TextView weightEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (weightEmptyView == null) {
        break missingId;
      }
      id = R.id.tv_bmi_days;
      TextView tvBmiDays = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiDays == null) {
        break missingId;
      }
      id = R.id.chart_bmi;
      BarChart chartBmi = ViewBindings.findChildViewById(rootView, id);
      if (chartBmi == null) {
        break missingId;
      }
      id = R.id.bmi_empty_view;
      TextView bmiEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (bmiEmptyView == null) {
        break missingId;
      }
      id = R.id.tv_energy_days;
      TextView tvEnergyDays = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyDays == null) {
        break missingId;
      }
      id = R.id.tv_total_calory;
      TextView tvTotalCalory = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCalory == null) {
        break missingId;
      }
      id = R.id.tv_avg_calory;
      TextView tvAvgCalory = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgCalory == null) {
        break missingId;
      }
      id = R.id.tv_max_calory;
      TextView tvMaxCalory = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCalory == null) {
        break missingId;
      }
      id = R.id.tv_sport_total_calory;
      TextView tvSportTotalCalory = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTotalCalory == null) {
        break missingId;
      }
      id = R.id.view_intake_legend;
      View viewIntakeLegend = ViewBindings.findChildViewById(rootView, id);
      if (viewIntakeLegend == null) {
        break missingId;
      }
      id = R.id.view_sport_legend;
      View viewSportLegend = ViewBindings.findChildViewById(rootView, id);
      if (viewSportLegend == null) {
        break missingId;
      }
      id = R.id.chart_energy;
      BarChart chartEnergy = ViewBindings.findChildViewById(rootView, id);
      if (chartEnergy == null) {
        break missingId;
      }
      id = R.id.energy_empty_view;
      TextView energyEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (energyEmptyView == null) {
        break missingId;
      }
      id = R.id.tv_water_days;
      TextView tvWaterDays = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterDays == null) {
        break missingId;
      }
      id = R.id.tv_total_water;
      TextView tvTotalWater = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWater == null) {
        break missingId;
      }
      id = R.id.tv_avg_water;
      TextView tvAvgWater = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgWater == null) {
        break missingId;
      }
      id = R.id.chart2;
      LineChart chart2 = ViewBindings.findChildViewById(rootView, id);
      if (chart2 == null) {
        break missingId;
      }
      id = R.id.water_empty_view;
      TextView waterEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (waterEmptyView == null) {
        break missingId;
      }
      id = R.id.tv_defecation_days;
      TextView tvDefecationDays = ViewBindings.findChildViewById(rootView, id);
      if (tvDefecationDays == null) {
        break missingId;
      }
      id = R.id.tv_total_defecation;
      TextView tvTotalDefecation = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDefecation == null) {
        break missingId;
      }
      // This is the 29th of 30 lookups, so after it only a missing defecation_empty_view can still
      // be reported.
      id = R.id.chart4;
      LineChart chart4 = ViewBindings.findChildViewById(rootView, id);
      if (chart4 == null) {
        break missingId;
      }
      id = R.id.defecation_empty_view;
      TextView defecationEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (defecationEmptyView == null) {
        break missingId;
      }
      // Reached only when all 30 lookups succeeded. The cast then requires the root to be a
      // ScrollView, and a wrong root type throws ClassCastException after the full search.
      return new ActivityHealthyWeeklyBinding((ScrollView) rootView, tvTitle, ivAvatar, tvDateRange, ivChoiceTimer, ivShare, tvTips, tvWeightDays, chartWeight, weightEmptyView, tvBmiDays, chartBmi, bmiEmptyView, tvEnergyDays, tvTotalCalory, tvAvgCalory, tvMaxCalory, tvSportTotalCalory, viewIntakeLegend, viewSportLegend, chartEnergy, energyEmptyView, tvWaterDays, tvTotalWater, tvAvgWater, chart2, waterEmptyView, tvDefecationDays, tvTotalDefecation, chart4, defecationEmptyView);
    }
    // Builds the message from the failed id's resource name in package:type/entry form, so the
    // exception shows the id's name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
