/*
 * Binds the weekly share layout: a FrameLayout root holding a close image, a NestedScrollView
 * around a card, the card's header views, five included rows, a QR image, a scroll tip and three
 * action texts. inflate reads R.layout.dialog_nutrition_weekly_share and hands the root to bind.
 * bind looks up all seventeen children in field order, wrapping the five included rows in nested
 * bindings, and returns an instance only when every lookup succeeds. The first absent id ends the
 * search with a NullPointerException carrying its resource name.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.appblogic.R;

/**
 * Binding for the weekly health share card (layout dialog_nutrition_weekly_share): the card (member, week, one row per ticked module, the app QR code) in its scroll view, the scroll tip, close, and the share and save buttons.
 */
public final class DialogNutritionWeeklyShareBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivWeeklyClose;

  /**
   * The scroll view and the card are separate fields, so callers can reach the card's LinearLayout
   * directly rather than through the scroll view's child.
   */
  @NonNull
  public final NestedScrollView svWeekly;

  @NonNull
  public final LinearLayout llWeeklyCard;

  @NonNull
  public final TextView tvWeeklyTitle;

  @NonNull
  public final SimpleDraweeView ivWeeklyAvatar;

  @NonNull
  public final TextView tvWeeklyName;

  @NonNull
  public final TextView tvWeeklyDate;

  /**
   * Weight and BMI share the NutritionWeeklyWeightItemBinding type, and the other three rows share
   * NutritionWeeklyKcalItemBinding. Each row's inner views are reached through its own nested
   * binding; for example, weeklyWater's views are reached through weeklyWater, not through fields
   * here.
   */
  @NonNull
  public final NutritionWeeklyWeightItemBinding weeklyWeight;

  @NonNull
  public final NutritionWeeklyWeightItemBinding weeklyBmi;

  @NonNull
  public final NutritionWeeklyKcalItemBinding weeklyKcal;

  @NonNull
  public final NutritionWeeklyKcalItemBinding weeklyWater;

  @NonNull
  public final NutritionWeeklyKcalItemBinding weeklyDefecate;

  @NonNull
  public final SimpleDraweeView ivWeeklyQr;

  @NonNull
  public final TextView tvWeeklyScrollTip;

  @NonNull
  public final TextView tvWeeklyShareFriend;

  @NonNull
  public final TextView tvWeeklyShareMoments;

  @NonNull
  public final TextView tvWeeklySave;

  private DialogNutritionWeeklyShareBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivWeeklyClose, @NonNull NestedScrollView svWeekly, @NonNull LinearLayout llWeeklyCard, @NonNull TextView tvWeeklyTitle, @NonNull SimpleDraweeView ivWeeklyAvatar, @NonNull TextView tvWeeklyName, @NonNull TextView tvWeeklyDate, @NonNull NutritionWeeklyWeightItemBinding weeklyWeight, @NonNull NutritionWeeklyWeightItemBinding weeklyBmi, @NonNull NutritionWeeklyKcalItemBinding weeklyKcal, @NonNull NutritionWeeklyKcalItemBinding weeklyWater, @NonNull NutritionWeeklyKcalItemBinding weeklyDefecate, @NonNull SimpleDraweeView ivWeeklyQr, @NonNull TextView tvWeeklyScrollTip, @NonNull TextView tvWeeklyShareFriend, @NonNull TextView tvWeeklyShareMoments, @NonNull TextView tvWeeklySave) {
    this.rootView = rootView;
    this.ivWeeklyClose = ivWeeklyClose;
    this.svWeekly = svWeekly;
    this.llWeeklyCard = llWeeklyCard;
    this.tvWeeklyTitle = tvWeeklyTitle;
    this.ivWeeklyAvatar = ivWeeklyAvatar;
    this.tvWeeklyName = tvWeeklyName;
    this.tvWeeklyDate = tvWeeklyDate;
    this.weeklyWeight = weeklyWeight;
    this.weeklyBmi = weeklyBmi;
    this.weeklyKcal = weeklyKcal;
    this.weeklyWater = weeklyWater;
    this.weeklyDefecate = weeklyDefecate;
    this.ivWeeklyQr = ivWeeklyQr;
    this.tvWeeklyScrollTip = tvWeeklyScrollTip;
    this.tvWeeklyShareFriend = tvWeeklyShareFriend;
    this.tvWeeklyShareMoments = tvWeeklyShareMoments;
    this.tvWeeklySave = tvWeeklySave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNutritionWeeklyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNutritionWeeklyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null, it gives the inflater layout params for the root. The root joins
    // parent only if attachToParent is true, which a null parent cannot satisfy.
    View root = inflater.inflate(R.layout.dialog_nutrition_weekly_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNutritionWeeklyShareBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom in field order, and each sets id first. A break at any point skips
    // the constructor and lands on the exception after the block, with id set to the child that
    // was not found.
    missingId: {
      id = R.id.iv_weekly_close;
      // This lookup comes first in the order, so a root with none of these children reports
      // iv_weekly_close.
      ImageView ivWeeklyClose = ViewBindings.findChildViewById(rootView, id);
      if (ivWeeklyClose == null) {
        break missingId;
      }

      id = R.id.sv_weekly;
      NestedScrollView svWeekly = ViewBindings.findChildViewById(rootView, id);
      if (svWeekly == null) {
        break missingId;
      }

      id = R.id.ll_weekly_card;
      LinearLayout llWeeklyCard = ViewBindings.findChildViewById(rootView, id);
      if (llWeeklyCard == null) {
        break missingId;
      }

      id = R.id.tv_weekly_title;
      TextView tvWeeklyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyTitle == null) {
        break missingId;
      }

      id = R.id.iv_weekly_avatar;
      SimpleDraweeView ivWeeklyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivWeeklyAvatar == null) {
        break missingId;
      }

      id = R.id.tv_weekly_name;
      TextView tvWeeklyName = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyName == null) {
        break missingId;
      }

      id = R.id.tv_weekly_date;
      TextView tvWeeklyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyDate == null) {
        break missingId;
      }

      id = R.id.weekly_weight;
      // The included row is found as a plain View and then wrapped. If
      // NutritionWeeklyWeightItemBinding.bind throws, that exception leaves this method directly
      // and does not pass through the message built below.
      View weeklyWeightView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyWeightView == null) {
        break missingId;
      }
      NutritionWeeklyWeightItemBinding weeklyWeight = NutritionWeeklyWeightItemBinding.bind(weeklyWeightView);

      id = R.id.weekly_bmi;
      View weeklyBmiView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyBmiView == null) {
        break missingId;
      }
      // Same nested type as weeklyWeight but built from the view under weekly_bmi, so the two rows
      // are bound independently.
      NutritionWeeklyWeightItemBinding weeklyBmi = NutritionWeeklyWeightItemBinding.bind(weeklyBmiView);

      id = R.id.weekly_kcal;
      View weeklyKcalView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyKcalView == null) {
        break missingId;
      }
      // The kcal, water and defecate rows all use NutritionWeeklyKcalItemBinding; each is found
      // under its own id and wrapped in the same way.
      NutritionWeeklyKcalItemBinding weeklyKcal = NutritionWeeklyKcalItemBinding.bind(weeklyKcalView);

      id = R.id.weekly_water;
      View weeklyWaterView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyWaterView == null) {
        break missingId;
      }
      NutritionWeeklyKcalItemBinding weeklyWater = NutritionWeeklyKcalItemBinding.bind(weeklyWaterView);

      id = R.id.weekly_defecate;
      View weeklyDefecateView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyDefecateView == null) {
        break missingId;
      }
      NutritionWeeklyKcalItemBinding weeklyDefecate = NutritionWeeklyKcalItemBinding.bind(weeklyDefecateView);

      id = R.id.iv_weekly_qr;
      SimpleDraweeView ivWeeklyQr = ViewBindings.findChildViewById(rootView, id);
      if (ivWeeklyQr == null) {
        break missingId;
      }

      id = R.id.tv_weekly_scroll_tip;
      TextView tvWeeklyScrollTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyScrollTip == null) {
        break missingId;
      }

      id = R.id.tv_weekly_share_friend;
      TextView tvWeeklyShareFriend = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyShareFriend == null) {
        break missingId;
      }

      id = R.id.tv_weekly_share_moments;
      TextView tvWeeklyShareMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklyShareMoments == null) {
        break missingId;
      }

      id = R.id.tv_weekly_save;
      TextView tvWeeklySave = ViewBindings.findChildViewById(rootView, id);
      if (tvWeeklySave == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded, and the root must be a
      // FrameLayout. Arguments are passed in field order, so reordering same-typed ones, such as
      // the three kcal-row bindings, would compile but attach fields to the wrong rows.
      return new DialogNutritionWeeklyShareBinding((FrameLayout) rootView, ivWeeklyClose, svWeekly, llWeeklyCard, tvWeeklyTitle, ivWeeklyAvatar, tvWeeklyName, tvWeeklyDate, weeklyWeight, weeklyBmi, weeklyKcal, weeklyWater, weeklyDefecate, ivWeeklyQr, tvWeeklyScrollTip, tvWeeklyShareFriend, tvWeeklyShareMoments, tvWeeklySave);
    }
    // Only a break gets here, so id is the missing child's id; getResourceName turns it into the
    // name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
