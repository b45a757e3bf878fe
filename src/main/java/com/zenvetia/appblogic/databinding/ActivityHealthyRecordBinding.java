/*
 * Turns the activity_healthy_record view tree, rooted at a ScrollView, into an object with one
 * public final reference per required child. There are 33 of them, spanning text, image,
 * RecyclerView, LinearLayout and a custom EnergyRingView. The two inflate methods produce the tree
 * and pass it to bind, and bind can also take a tree built elsewhere. bind looks the children up
 * one by one in field order and stops at the first absent id. It builds the binding through the
 * private constructor only when all 33 were found, so every field of a built instance refers to a
 * found view.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.EnergyRingView;

/**
 * View binding of layout activity_healthy_record: the day's health record of a family member (members, date, energy ring, meals, sports, water, bowel movements, weight and BMI).
 */
public final class ActivityHealthyRecordBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. It is typed as ScrollView because bind casts
   * the root to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ImageView ivTimePre;

  @NonNull
  public final ImageView ivTimeNext;

  @NonNull
  public final TextView tvRecordDays;

  @NonNull
  public final TextView tvWeeklyNews;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final ImageView ivShare;

  /**
   * Typed as the custom ring view, so the view at energy_view must be that class or a subclass;
   * the cast happens at the assignment in bind.
   */
  @NonNull
  public final EnergyRingView energyView;

  @NonNull
  public final TextView tvDietCalory;

  @NonNull
  public final TextView tvSportCalory;

  @NonNull
  public final TextView tvEditEnergy;

  @NonNull
  public final ImageView ivEditEnergy;

  @NonNull
  public final RecyclerView rvChoice;

  /**
   * Declared as LinearLayout, so cl_food_record must resolve to a LinearLayout. A different class
   * there fails in bind with ClassCastException rather than with the missing-view error.
   */
  @NonNull
  public final LinearLayout clFoodRecord;

  @NonNull
  public final TextView tvFoodKcal;

  @NonNull
  public final RecyclerView rvFood;

  @NonNull
  public final LinearLayout llSport;

  @NonNull
  public final ImageView ivAddSport;

  @NonNull
  public final RecyclerView rvSport;

  @NonNull
  public final TextView tvWaterAmount;

  @NonNull
  public final ImageView ivAddWater;

  @NonNull
  public final ImageView ivMinusWater;

  @NonNull
  public final TextView tvDefecationCount;

  @NonNull
  public final ImageView ivAddDefecation;

  @NonNull
  public final ImageView ivMinusDefecation;

  @NonNull
  public final LinearLayout clBodyData;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final TextView tvBmi;

  @NonNull
  public final TextView tvBmiStatus;

  /**
   * Receives the root and 33 children by position, in field order. Many of them share a type (14
   * TextViews and 11 ImageViews), so swapping two of the same type here or in bind's call would
   * still compile and silently bind the wrong view to a field.
   */
  private ActivityHealthyRecordBinding(@NonNull ScrollView rootView, @NonNull ImageView ivBack, @NonNull TextView tvMemberName, @NonNull RecyclerView rvMembers, @NonNull TextView tvDate, @NonNull ImageView ivTimePre, @NonNull ImageView ivTimeNext, @NonNull TextView tvRecordDays, @NonNull TextView tvWeeklyNews, @NonNull TextView tvShare, @NonNull ImageView ivShare, @NonNull EnergyRingView energyView, @NonNull TextView tvDietCalory, @NonNull TextView tvSportCalory, @NonNull TextView tvEditEnergy, @NonNull ImageView ivEditEnergy, @NonNull RecyclerView rvChoice, @NonNull LinearLayout clFoodRecord, @NonNull TextView tvFoodKcal, @NonNull RecyclerView rvFood, @NonNull LinearLayout llSport, @NonNull ImageView ivAddSport, @NonNull RecyclerView rvSport, @NonNull TextView tvWaterAmount, @NonNull ImageView ivAddWater, @NonNull ImageView ivMinusWater, @NonNull TextView tvDefecationCount, @NonNull ImageView ivAddDefecation, @NonNull ImageView ivMinusDefecation, @NonNull LinearLayout clBodyData, @NonNull TextView tvWeight, @NonNull ImageView iv2, @NonNull TextView tvBmi, @NonNull TextView tvBmiStatus) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvMemberName = tvMemberName;
    this.rvMembers = rvMembers;
    this.tvDate = tvDate;
    this.ivTimePre = ivTimePre;
    this.ivTimeNext = ivTimeNext;
    this.tvRecordDays = tvRecordDays;
    this.tvWeeklyNews = tvWeeklyNews;
    this.tvShare = tvShare;
    this.ivShare = ivShare;
    this.energyView = energyView;
    this.tvDietCalory = tvDietCalory;
    this.tvSportCalory = tvSportCalory;
    this.tvEditEnergy = tvEditEnergy;
    this.ivEditEnergy = ivEditEnergy;
    this.rvChoice = rvChoice;
    this.clFoodRecord = clFoodRecord;
    this.tvFoodKcal = tvFoodKcal;
    this.rvFood = rvFood;
    this.llSport = llSport;
    this.ivAddSport = ivAddSport;
    this.rvSport = rvSport;
    this.tvWaterAmount = tvWaterAmount;
    this.ivAddWater = ivAddWater;
    this.ivMinusWater = ivMinusWater;
    this.tvDefecationCount = tvDefecationCount;
    this.ivAddDefecation = ivAddDefecation;
    this.ivMinusDefecation = ivMinusDefecation;
    this.clBodyData = clBodyData;
    this.tvWeight = tvWeight;
    this.iv2 = iv2;
    this.tvBmi = tvBmi;
    this.tvBmiStatus = tvBmiStatus;
  }

  /**
   * Overrides the ViewBinding method with the narrower ScrollView return type, so callers get
   * ScrollView methods without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the inflater gets no parent, so the root is
    // created without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is never asked to attach. With attachment it would return parent instead of the
    // layout root, and bind's ScrollView cast would then apply to the parent.
    View root = inflater.inflate(R.layout.activity_healthy_record, parent, false);
    // Attaching here calls parent.addView, so a caller passing true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one from the inflate methods. The children must sit below
   * rootView, since findChildViewById searches rootView's children rather than rootView itself.
   */
  @NonNull
  public static ActivityHealthyRecordBinding bind(@NonNull View rootView) {
    int id;
    // The label marks where a failed lookup jumps, and id is written before each search, so it
    // always names the latest id tried. Lookup order only decides which id a failure reports. If
    // tv_date and tv_weight are both absent, the search stops at tv_date, the fourth step, and the
    // message names tv_date.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById is generic in its return type, so this assignment carries a cast to
      // ImageView. A view of another class at iv_back throws ClassCastException here, not the
      // missing-view exception.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }
      id = R.id.rv_members;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.iv_time_pre;
      ImageView ivTimePre = ViewBindings.findChildViewById(rootView, id);
      if (ivTimePre == null) {
        break missingId;
      }
      id = R.id.iv_time_next;
      ImageView ivTimeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeNext == null) {
        break missingId;
      }
      id = R.id.tv_record_days;
      TextView tvRecordDays = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDays == null) {
        break missingId;
      }
      id = R.id.tv_weekly_news;
      TextView tvWeeklyNews = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyNews == null) {
        break missingId;
      }
      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }
      id = R.id.energy_view;
      EnergyRingView energyView = ViewBindings.findChildViewById(rootView, id);
      if (energyView == null) {
        break missingId;
      }
      id = R.id.tv_diet_calory;
      TextView tvDietCalory = ViewBindings.findChildViewById(rootView, id);
      if (tvDietCalory == null) {
        break missingId;
      }
      id = R.id.tv_sport_calory;
      TextView tvSportCalory = ViewBindings.findChildViewById(rootView, id);
      if (tvSportCalory == null) {
        break missingId;
      }
      id = R.id.tv_edit_energy;
      TextView tvEditEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEditEnergy == null) {
        break missingId;
      }
      id = R.id.iv_edit_energy;
      ImageView ivEditEnergy = ViewBindings.findChildViewById(rootView, id);
      if (ivEditEnergy == null) {
        break missingId;
      }
      id = R.id.rv_choice;
      RecyclerView rvChoice = ViewBindings.findChildViewById(rootView, id);
      if (rvChoice == null) {
        break missingId;
      }
      id = R.id.cl_food_record;
      LinearLayout clFoodRecord = ViewBindings.findChildViewById(rootView, id);
      if (clFoodRecord == null) {
        break missingId;
      }
      id = R.id.tv_food_kcal;
      TextView tvFoodKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodKcal == null) {
        break missingId;
      }
      id = R.id.rv_food;
      RecyclerView rvFood = ViewBindings.findChildViewById(rootView, id);
      if (rvFood == null) {
        break missingId;
      }
      id = R.id.ll_sport;
      LinearLayout llSport = ViewBindings.findChildViewById(rootView, id);
      if (llSport == null) {
        break missingId;
      }
      id = R.id.iv_add_sport;
      ImageView ivAddSport = ViewBindings.findChildViewById(rootView, id);
      if (ivAddSport == null) {
        break missingId;
      }
      id = R.id.rv_sport;
      RecyclerView rvSport = ViewBindings.findChildViewById(rootView, id);
      if (rvSport == null) {
        break missingId;
      }
      id = R.id.tv_water_amount;
      TextView tvWaterAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterAmount == null) {
        break missingId;
      }
      id = R.id.iv_add_water;
      ImageView ivAddWater = ViewBindings.findChildViewById(rootView, id);
      if (ivAddWater == null) {
        break missingId;
      }
      id = R.id.iv_minus_water;
      ImageView ivMinusWater = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusWater == null) {
        break missingId;
      }
      id = R.id.tv_defecation_count;
      TextView tvDefecationCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDefecationCount == null) {
        break missingId;
      }
      id = R.id.iv_add_defecation;
      ImageView ivAddDefecation = ViewBindings.findChildViewById(rootView, id);
      if (ivAddDefecation == null) {
        break missingId;
      }
      id = R.id.iv_minus_defecation;
      ImageView ivMinusDefecation = ViewBindings.findChildViewById(rootView, id);
      if (ivMinusDefecation == null) {
        break missingId;
      }
      id = R.id.cl_body_data;
      LinearLayout clBodyData = ViewBindings.findChildViewById(rootView, id);
      if (clBodyData == null) {
        break missingId;
      }
      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }
      // The id is iv_2 while the field is iv2. Code outside uses the field name, and this lookup
      // uses the resource name.
      id = R.id.iv_2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }
      id = R.id.tv_bmi;
      TextView tvBmi = ViewBindings.findChildViewById(rootView, id);
      if (tvBmi == null) {
        break missingId;
      }
      id = R.id.tv_bmi_status;
      TextView tvBmiStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiStatus == null) {
        break missingId;
      }
      // Reached only when all 33 lookups found a view. The cast requires the root to be a
      // ScrollView; passing any other root to bind throws ClassCastException here even though
      // every child was found.
      return new ActivityHealthyRecordBinding((ScrollView) rootView, ivBack, tvMemberName, rvMembers, tvDate, ivTimePre, ivTimeNext, tvRecordDays, tvWeeklyNews, tvShare, ivShare, energyView, tvDietCalory, tvSportCalory, tvEditEnergy, ivEditEnergy, rvChoice, clFoodRecord, tvFoodKcal, rvFood, llSport, ivAddSport, rvSport, tvWaterAmount, ivAddWater, ivMinusWater, tvDefecationCount, ivAddDefecation, ivMinusDefecation, clBodyData, tvWeight, iv2, tvBmi, tvBmiStatus);
    }
    // getResourceName converts the int id into a package:type/entry string. For a failed tv_bmi
    // lookup, the entry is tv_bmi under the id type, and that string is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
