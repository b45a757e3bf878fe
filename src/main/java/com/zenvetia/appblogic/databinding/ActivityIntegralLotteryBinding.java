/*
 * Binds the credit lottery layout. inflate builds the tree and attaches it only on request, then
 * bind finds eight required child views, including the custom SlotMachineView, and wraps them
 * together with the root. bind stops at the first view it cannot find and throws with that view's
 * resource name, so it never returns a partly filled holder.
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
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;
import com.zenvetia.dailystudy.usercenter.ui.integral.SlotMachineView;

/**
 * Binding for the credit lottery screen (layout activity_integral_lottery): the last winners tip, the lights, the slot machine with its mask, the draws left, the draw button and the way to my prizes.
 */
public final class ActivityIntegralLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLastWin;

  @NonNull
  public final ImageView ivLights;

  /**
   * Declared as the custom SlotMachineView class, so the layout element with this id must be that
   * class or a subclass. The generic lookup in bind casts to it.
   */
  @NonNull
  public final SlotMachineView slotMachineView;

  @NonNull
  public final ImageView ivMask;

  @NonNull
  public final TextView tvFreeTimes;

  @NonNull
  public final TextView tvTotalTimes;

  @NonNull
  public final TextView btnDraw;

  @NonNull
  public final FrameLayout flMyPrize;

  /**
   * Only bind calls this, and only after each of the eight views has been found non-null.
   */
  private ActivityIntegralLotteryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLastWin, @NonNull ImageView ivLights, @NonNull SlotMachineView slotMachineView, @NonNull ImageView ivMask, @NonNull TextView tvFreeTimes, @NonNull TextView tvTotalTimes, @NonNull TextView btnDraw, @NonNull FrameLayout flMyPrize) {
    this.rootView = rootView;
    this.tvLastWin = tvLastWin;
    this.ivLights = ivLights;
    this.slotMachineView = slotMachineView;
    this.ivMask = ivMask;
    this.tvFreeTimes = tvFreeTimes;
    this.tvTotalTimes = tvTotalTimes;
    this.btnDraw = btnDraw;
    this.flMyPrize = flMyPrize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralLotteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout parameters here, but it is never attached inside inflate. addView
    // below does that, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_integral_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralLotteryBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id is set before each one. Example: if iv_mask is
    // absent, the tv_last_win, iv_lights and slot_machine_view lookups pass, the fourth returns
    // null, and the message names iv_mask.
    missingId: {
      id = R.id.tv_last_win;
      TextView tvLastWin = ViewBindings.findChildViewById(rootView, id);
      if (tvLastWin == null) {
        break missingId;
      }

      id = R.id.iv_lights;
      ImageView ivLights = ViewBindings.findChildViewById(rootView, id);
      if (ivLights == null) {
        break missingId;
      }

      id = R.id.slot_machine_view;
      SlotMachineView slotMachineView = ViewBindings.findChildViewById(rootView, id);
      if (slotMachineView == null) {
        break missingId;
      }

      id = R.id.iv_mask;
      ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.tv_free_times;
      TextView tvFreeTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTimes == null) {
        break missingId;
      }

      id = R.id.tv_total_times;
      TextView tvTotalTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimes == null) {
        break missingId;
      }

      id = R.id.btn_draw;
      TextView btnDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnDraw == null) {
        break missingId;
      }

      id = R.id.fl_my_prize;
      FrameLayout flMyPrize = ViewBindings.findChildViewById(rootView, id);
      if (flMyPrize == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the layout's top element has a
      // different type. The views were already found, so this failure is not reported as a missing
      // id.
      return new ActivityIntegralLotteryBinding((LinearLayout) rootView, tvLastWin, ivLights, slotMachineView, ivMask, tvFreeTimes, tvTotalTimes, btnDraw, flMyPrize);
    }
    // getResourceName resolves whichever id the block stopped on, so the exception names exactly
    // one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
