/*
 * Binds the healthy setting dialog layout: a title, a time unit with a choice image, a
 * RulerWheelView, and cancel and confirm texts. Callers get an instance from inflate, which
 * creates the root and passes it to bind, or by calling bind on a root they already have. bind
 * checks the six children in order and fails on the first one missing.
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
import com.zenvetia.appblogic.R;
import com.zenvetia.dailystudy.usercenter.widget.RulerWheelView;

/**
 * View binding of layout dialog_healthy_setting: a height, weight or water amount on the ruler, with the time of day for a weight.
 */
public final class DialogHealthySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTimeUnit;

  @NonNull
  public final ImageView ivChoiceTime;

  /**
   * RulerWheelView comes from the usercenter widget package; the lookup in bind casts to it, so
   * the view under the ruler id must be of that class.
   */
  @NonNull
  public final RulerWheelView ruler;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  private DialogHealthySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvTimeUnit, @NonNull ImageView ivChoiceTime, @NonNull RulerWheelView ruler, @NonNull TextView btnCancel, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvTimeUnit = tvTimeUnit;
    this.ivChoiceTime = ivChoiceTime;
    this.ruler = ruler;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The one-argument overload passes a null parent and false, so its root has no parent and
    // takes no params from one. A true flag with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.dialog_healthy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthySettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, after a break, it still names the view that was
    // not found. The order tv_title, tv_time_unit, iv_choice_time, ruler, btn_cancel, btn_confirm
    // decides which one is reported when several are absent.
    missingId: {
      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.tv_time_unit;
      TextView tvTimeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeUnit == null) {
        break missingId;
      }
      id = ViewIds.iv_choice_time;
      ImageView ivChoiceTime = ViewBindings.findChildViewById(rootView, id);
      if (ivChoiceTime == null) {
        break missingId;
      }
      id = ViewIds.ruler;
      RulerWheelView ruler = ViewBindings.findChildViewById(rootView, id);
      if (ruler == null) {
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
      return new DialogHealthySettingBinding((LinearLayout) rootView, tvTitle, tvTimeUnit, ivChoiceTime, ruler, btnCancel, btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
