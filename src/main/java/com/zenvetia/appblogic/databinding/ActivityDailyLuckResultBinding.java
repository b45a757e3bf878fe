/*
 * Holds typed references to twenty-one child views of a LinearLayout-rooted layout: twenty
 * TextViews and one LinearLayout. inflate builds the tree and passes it to bind. bind looks up all
 * twenty-one ids in declaration order and throws on the first absent one; the private constructor
 * then only stores them. No text is set here, and every field is final and non-null once a binding
 * exists.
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
 * View binding of layout activity_daily_luck_result.
 */
public final class ActivityDailyLuckResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSolar;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvNowDate;

  @NonNull
  public final TextView tvGanshen;

  @NonNull
  public final TextView tvZhishen;

  /**
   * Labels and their Desc partners, such as tvColor and tvColorDesc, are separate views with
   * separate ids, and bind checks each one.
   */
  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvColorDesc;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvNumberDesc;

  @NonNull
  public final TextView tvFood;

  @NonNull
  public final TextView tvFoodDesc;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyDesc;

  @NonNull
  public final TextView tvFlower;

  @NonNull
  public final TextView tvFlowerDesc;

  /**
   * The only child that is not a TextView. It is held as a LinearLayout, so the view under
   * layout_share must be one or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutShare;

  /**
   * btnModify and btnShare are typed as TextView, so the layout may use any TextView subclass
   * there, Button included.
   */
  @NonNull
  public final TextView btnModify;

  @NonNull
  public final TextView btnShare;

  /**
   * Private and unchecked, because bind is the only caller and has already rejected every null.
   */
  private ActivityDailyLuckResultBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSex, @NonNull TextView tvSolar, @NonNull TextView tvLunar, @NonNull TextView tvDay, @NonNull TextView tvDate, @NonNull TextView tvNowDate, @NonNull TextView tvGanshen, @NonNull TextView tvZhishen, @NonNull TextView tvColor, @NonNull TextView tvColorDesc, @NonNull TextView tvNumber, @NonNull TextView tvNumberDesc, @NonNull TextView tvFood, @NonNull TextView tvFoodDesc, @NonNull TextView tvMoney, @NonNull TextView tvMoneyDesc, @NonNull TextView tvFlower, @NonNull TextView tvFlowerDesc, @NonNull LinearLayout layoutShare, @NonNull TextView btnModify, @NonNull TextView btnShare) {
    this.rootView = rootView;
    this.tvSex = tvSex;
    this.tvSolar = tvSolar;
    this.tvLunar = tvLunar;
    this.tvDay = tvDay;
    this.tvDate = tvDate;
    this.tvNowDate = tvNowDate;
    this.tvGanshen = tvGanshen;
    this.tvZhishen = tvZhishen;
    this.tvColor = tvColor;
    this.tvColorDesc = tvColorDesc;
    this.tvNumber = tvNumber;
    this.tvNumberDesc = tvNumberDesc;
    this.tvFood = tvFood;
    this.tvFoodDesc = tvFoodDesc;
    this.tvMoney = tvMoney;
    this.tvMoneyDesc = tvMoneyDesc;
    this.tvFlower = tvFlower;
    this.tvFlowerDesc = tvFlowerDesc;
    this.layoutShare = layoutShare;
    this.btnModify = btnModify;
    this.btnShare = btnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A convenience overload with no parent and no attaching, so the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static ActivityDailyLuckResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyLuckResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params during inflation. The root
    // joins it through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_daily_luck_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyLuckResultBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block, leaving id at the view that was missing. For
    // example, if tv_lunar is absent, tv_sex and tv_solar are found first and the message names
    // tv_lunar.
    missingId: {
      // The first five ids come from ViewIds; later ones alternate between ViewIds and the fully
      // qualified appblogic R. Each must equal the id the layout assigns.
      id = ViewIds.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }
      id = ViewIds.tv_solar;
      TextView tvSolar = ViewBindings.findChildViewById(rootView, id);
      if (tvSolar == null) {
        break missingId;
      }
      id = ViewIds.tv_lunar;
      TextView tvLunar = ViewBindings.findChildViewById(rootView, id);
      if (tvLunar == null) {
        break missingId;
      }
      id = ViewIds.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }
      id = ViewIds.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.tv_now_date;
      TextView tvNowDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNowDate == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.tv_ganshen;
      TextView tvGanshen = ViewBindings.findChildViewById(rootView, id);
      if (tvGanshen == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.tv_zhishen;
      TextView tvZhishen = ViewBindings.findChildViewById(rootView, id);
      if (tvZhishen == null) {
        break missingId;
      }
      id = ViewIds.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.tv_color_desc;
      TextView tvColorDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvColorDesc == null) {
        break missingId;
      }
      id = ViewIds.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.tv_number_desc;
      TextView tvNumberDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberDesc == null) {
        break missingId;
      }
      id = ViewIds.tv_food;
      TextView tvFood = ViewBindings.findChildViewById(rootView, id);
      if (tvFood == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.tv_food_desc;
      TextView tvFoodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodDesc == null) {
        break missingId;
      }
      id = ViewIds.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.tv_money_desc;
      TextView tvMoneyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyDesc == null) {
        break missingId;
      }
      id = ViewIds.tv_flower;
      TextView tvFlower = ViewBindings.findChildViewById(rootView, id);
      if (tvFlower == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.tv_flower_desc;
      TextView tvFlowerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowerDesc == null) {
        break missingId;
      }
      // layout_share is looked up after all eighteen text fields and before btn_modify and
      // btn_share, matching the field order.
      id = com.zenvetia.appblogic.R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.btn_modify;
      TextView btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.btn_share;
      TextView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }
      // Argument order must match the constructor's parameter list. All arguments except the root
      // and layoutShare are TextViews, so a swap among them would still compile.
      return new ActivityDailyLuckResultBinding((LinearLayout) rootView, tvSex, tvSolar, tvLunar, tvDay, tvDate, tvNowDate, tvGanshen, tvZhishen, tvColor, tvColorDesc, tvNumber, tvNumberDesc, tvFood, tvFoodDesc, tvMoney, tvMoneyDesc, tvFlower, tvFlowerDesc, layoutShare, btnModify, btnShare);
    }
    // getResourceName expands the failed id into its full resource name for the message. An id
    // unknown to these resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
