/*
 * Binds activity_food_detail to its FrameLayout root and twenty-six child views. These are the
 * scroll view, the food's image, name, labels and calorie text, three NutrientRingView rings, the
 * health light and nutrition sections, the gi and gl group, the cooking-material section, a sticky
 * title and an empty layout. inflate builds the tree from LayoutIds and hands it to bind. bind
 * resolves each id in a fixed order and throws naming the first absent one, so only a complete set
 * reaches the private constructor. Ids come from ViewIds or from the fully qualified
 * com.zenvetia.appblogic.R.id, and several field names differ from their ids.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.NutrientRingView;

/**
 * View binding of layout activity_food_detail.
 */
public final class ActivityFoodDetailBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot as a FrameLayout. bind's cast to that type fails with
   * ClassCastException for any other top element.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SimpleDraweeView foodImage;

  /**
   * Bound from ViewIds.tv_food_name, not from an id matching the field name.
   */
  @NonNull
  public final TextView foodNameText;

  /**
   * Bound from ViewIds.tv_food_recommend.
   */
  @NonNull
  public final TextView recommendLabel;

  /**
   * Bound from ViewIds.tv_food_tips.
   */
  @NonNull
  public final TextView healthTips;

  /**
   * Bound from ViewIds.tv_kcal_value.
   */
  @NonNull
  public final TextView caloryText;

  /**
   * The three rings share the NutrientRingView type and come from R.id protein_progress,
   * fat_progress and carbohydrate_progress, looked up in that order.
   */
  @NonNull
  public final NutrientRingView proteinProgress;

  @NonNull
  public final NutrientRingView fatProgress;

  @NonNull
  public final NutrientRingView carbohydrateProgress;

  /**
   * Bound from ViewIds.layout_light. Its label and tips fields come from tv_light_title and
   * tv_light_tips.
   */
  @NonNull
  public final LinearLayout healthLightLayout;

  @NonNull
  public final TextView healthLightLabel;

  @NonNull
  public final TextView healthLightTips;

  /**
   * Bound from R.id.food_nutrition_list.
   */
  @NonNull
  public final RecyclerView nutritionList;

  /**
   * The glycemic group fields (glycemicLayout, giLayout, glLayout, their value and unit texts, and
   * glycemicDivider) all come from R.id ids with a food_ prefix.
   */
  @NonNull
  public final LinearLayout glycemicLayout;

  @NonNull
  public final LinearLayout giLayout;

  @NonNull
  public final TextView giValue;

  @NonNull
  public final TextView giUnit;

  /**
   * Typed as a plain View, so any view class under food_glycemic_divider satisfies the lookup.
   */
  @NonNull
  public final View glycemicDivider;

  @NonNull
  public final LinearLayout glLayout;

  @NonNull
  public final TextView glValue;

  @NonNull
  public final TextView glUnit;

  /**
   * Bound from ViewIds.food_cook_materials, while cookMaterialList comes from
   * R.id.food_cook_material_list.
   */
  @NonNull
  public final LinearLayout cookMaterialLayout;

  @NonNull
  public final TextView foodCookDesc;

  @NonNull
  public final RecyclerView cookMaterialList;

  @NonNull
  public final TextView stickyTitle;

  /**
   * Bound from ViewIds.empty_layout, the last id bind checks.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * Twenty-seven positional parameters, many of the same type (TextView, LinearLayout,
   * NutrientRingView), so a misordered argument in bind still compiles. The call must list the
   * views in exactly this order.
   */
  private ActivityFoodDetailBinding(@NonNull FrameLayout rootView, @NonNull NestedScrollView scrollView, @NonNull SimpleDraweeView foodImage, @NonNull TextView foodNameText, @NonNull TextView recommendLabel, @NonNull TextView healthTips, @NonNull TextView caloryText, @NonNull NutrientRingView proteinProgress, @NonNull NutrientRingView fatProgress, @NonNull NutrientRingView carbohydrateProgress, @NonNull LinearLayout healthLightLayout, @NonNull TextView healthLightLabel, @NonNull TextView healthLightTips, @NonNull RecyclerView nutritionList, @NonNull LinearLayout glycemicLayout, @NonNull LinearLayout giLayout, @NonNull TextView giValue, @NonNull TextView giUnit, @NonNull View glycemicDivider, @NonNull LinearLayout glLayout, @NonNull TextView glValue, @NonNull TextView glUnit, @NonNull LinearLayout cookMaterialLayout, @NonNull TextView foodCookDesc, @NonNull RecyclerView cookMaterialList, @NonNull TextView stickyTitle, @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.foodImage = foodImage;
    this.foodNameText = foodNameText;
    this.recommendLabel = recommendLabel;
    this.healthTips = healthTips;
    this.caloryText = caloryText;
    this.proteinProgress = proteinProgress;
    this.fatProgress = fatProgress;
    this.carbohydrateProgress = carbohydrateProgress;
    this.healthLightLayout = healthLightLayout;
    this.healthLightLabel = healthLightLabel;
    this.healthLightTips = healthLightTips;
    this.nutritionList = nutritionList;
    this.glycemicLayout = glycemicLayout;
    this.giLayout = giLayout;
    this.giValue = giValue;
    this.giUnit = giUnit;
    this.glycemicDivider = glycemicDivider;
    this.glLayout = glLayout;
    this.glValue = glValue;
    this.glUnit = glUnit;
    this.cookMaterialLayout = cookMaterialLayout;
    this.foodCookDesc = foodCookDesc;
    this.cookMaterialList = cookMaterialList;
    this.stickyTitle = stickyTitle;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFoodDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Unattached inflation returns the layout root itself, with a given parent supplying layout
    // params. When attachToParent is true the root is added afterwards, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(LayoutIds.activity_food_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFoodDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress. For example, if food_gi_unit is missing, sixteen
    // lookups succeed, id is left at R.id.food_gi_unit, and the exception names it.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants, so every view below the root is found
      // the same way, however deeply it is nested.
      id = ViewIds.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      // R.id is written fully qualified because no R class is imported. These ids and the ViewIds
      // ones must all exist in the inflated layout.
      id = com.zenvetia.appblogic.R.id.food_image;
      SimpleDraweeView foodImage = ViewBindings.findChildViewById(rootView, id);
      if (foodImage == null) {
        break missingId;
      }
      id = ViewIds.tv_food_name;
      TextView foodNameText = ViewBindings.findChildViewById(rootView, id);
      if (foodNameText == null) {
        break missingId;
      }
      id = ViewIds.tv_food_recommend;
      TextView recommendLabel = ViewBindings.findChildViewById(rootView, id);
      if (recommendLabel == null) {
        break missingId;
      }
      id = ViewIds.tv_food_tips;
      TextView healthTips = ViewBindings.findChildViewById(rootView, id);
      if (healthTips == null) {
        break missingId;
      }
      id = ViewIds.tv_kcal_value;
      TextView caloryText = ViewBindings.findChildViewById(rootView, id);
      if (caloryText == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.protein_progress;
      NutrientRingView proteinProgress = ViewBindings.findChildViewById(rootView, id);
      if (proteinProgress == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.fat_progress;
      NutrientRingView fatProgress = ViewBindings.findChildViewById(rootView, id);
      if (fatProgress == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.carbohydrate_progress;
      NutrientRingView carbohydrateProgress = ViewBindings.findChildViewById(rootView, id);
      if (carbohydrateProgress == null) {
        break missingId;
      }
      id = ViewIds.layout_light;
      LinearLayout healthLightLayout = ViewBindings.findChildViewById(rootView, id);
      if (healthLightLayout == null) {
        break missingId;
      }
      id = ViewIds.tv_light_title;
      TextView healthLightLabel = ViewBindings.findChildViewById(rootView, id);
      if (healthLightLabel == null) {
        break missingId;
      }
      id = ViewIds.tv_light_tips;
      TextView healthLightTips = ViewBindings.findChildViewById(rootView, id);
      if (healthLightTips == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.food_nutrition_list;
      RecyclerView nutritionList = ViewBindings.findChildViewById(rootView, id);
      if (nutritionList == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.food_glycemic_layout;
      LinearLayout glycemicLayout = ViewBindings.findChildViewById(rootView, id);
      if (glycemicLayout == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.food_gi_layout;
      LinearLayout giLayout = ViewBindings.findChildViewById(rootView, id);
      if (giLayout == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.food_gi_value;
      TextView giValue = ViewBindings.findChildViewById(rootView, id);
      if (giValue == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.food_gi_unit;
      TextView giUnit = ViewBindings.findChildViewById(rootView, id);
      if (giUnit == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.food_glycemic_divider;
      // Declared as View, so the result is not narrowed to any subclass.
      View glycemicDivider = ViewBindings.findChildViewById(rootView, id);
      if (glycemicDivider == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.food_gl_layout;
      LinearLayout glLayout = ViewBindings.findChildViewById(rootView, id);
      if (glLayout == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.food_gl_value;
      TextView glValue = ViewBindings.findChildViewById(rootView, id);
      if (glValue == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.food_gl_unit;
      TextView glUnit = ViewBindings.findChildViewById(rootView, id);
      if (glUnit == null) {
        break missingId;
      }
      id = ViewIds.food_cook_materials;
      LinearLayout cookMaterialLayout = ViewBindings.findChildViewById(rootView, id);
      if (cookMaterialLayout == null) {
        break missingId;
      }
      id = ViewIds.food_cook_desc;
      TextView foodCookDesc = ViewBindings.findChildViewById(rootView, id);
      if (foodCookDesc == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.food_cook_material_list;
      RecyclerView cookMaterialList = ViewBindings.findChildViewById(rootView, id);
      if (cookMaterialList == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.food_sticky_title;
      TextView stickyTitle = ViewBindings.findChildViewById(rootView, id);
      if (stickyTitle == null) {
        break missingId;
      }
      id = ViewIds.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Runs only after all twenty-six lookups returned non-null; the root cast is the last step
      // that can fail.
      return new ActivityFoodDetailBinding((FrameLayout) rootView, scrollView, foodImage, foodNameText, recommendLabel, healthTips, caloryText, proteinProgress, fatProgress, carbohydrateProgress, healthLightLayout, healthLightLabel, healthLightTips, nutritionList, glycemicLayout, giLayout, giValue, giUnit, glycemicDivider, glLayout, glValue, glUnit, cookMaterialLayout, foodCookDesc, cookMaterialList, stickyTitle, emptyLayout);
    }
    // Converts the numeric id into its resource name, so the message shows the layout's id rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
