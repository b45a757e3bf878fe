/*
 * Binds layout dialog_food_setting to a LinearLayout root and nine children: title, name, calorie,
 * unit and tip TextViews, a SimpleDraweeView for the food picture, a RulerWheelView from the
 * usercenter widget package, and cancel and confirm TextViews. inflate builds the tree and passes
 * its root to bind. bind searches the children in field order and returns a binding only if all
 * nine are found; otherwise it throws with the first missing id. tv_calory, ruler_wheel,
 * btn_cancel and btn_confirm come from the module R, and the other five come from app.res.ViewIds.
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
import com.zenvetia.appblogic.R;
import com.zenvetia.dailystudy.usercenter.widget.RulerWheelView;

/**
 * View binding of layout dialog_food_setting: one entry's amount: the food, its energy, the ruler and the energy of the chosen amount.
 */
public final class DialogFoodSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final SimpleDraweeView ivFood;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvCalory;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as RulerWheelView, so the ruler_wheel view in the layout must be that class or a
   * subclass, or the cast on lookup fails.
   */
  @NonNull
  public final RulerWheelView rulerWheel;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  private DialogFoodSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull SimpleDraweeView ivFood, @NonNull TextView tvName, @NonNull TextView tvCalory, @NonNull TextView tvUnit, @NonNull TextView tvTip, @NonNull RulerWheelView rulerWheel, @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivFood = ivFood;
    this.tvName = tvName;
    this.tvCalory = tvCalory;
    this.tvUnit = tvUnit;
    this.tvTip = tvTip;
    this.rulerWheel = rulerWheel;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFoodSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFoodSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root, while parent, if present, sets
    // its layout params. With attachToParent true, parent must not be null.
    View root = inflater.inflate(LayoutIds.dialog_food_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFoodSettingBinding bind(@NonNull View rootView) {
    int id;
    // Because id is updated before every search, a break reports the first view not found. For
    // example, if the layout lacked ruler_wheel, the lookups for the six views before it succeed,
    // the exception names R.id.ruler_wheel, and the buttons after it are never searched.
    missingId: {
      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = ViewIds.iv_food;
      SimpleDraweeView ivFood = ViewBindings.findChildViewById(rootView, id);
      if (ivFood == null) {
        break missingId;
      }
      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_calory;
      TextView tvCalory = ViewBindings.findChildViewById(rootView, id);
      if (tvCalory == null) {
        break missingId;
      }
      id = ViewIds.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }
      id = ViewIds.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }
      id = R.id.ruler_wheel;
      RulerWheelView rulerWheel = ViewBindings.findChildViewById(rootView, id);
      if (rulerWheel == null) {
        break missingId;
      }
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }
      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogFoodSettingBinding((LinearLayout) rootView, tvTitle, ivFood, tvName, tvCalory, tvUnit, tvTip, rulerWheel, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
