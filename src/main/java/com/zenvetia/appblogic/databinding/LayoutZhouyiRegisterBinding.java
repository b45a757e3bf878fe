/*
 * Wraps the inflated luck card for a user with a birthday: a LinearLayout root, one LinearLayout
 * section and seven TextViews, each found by id. The inflate overloads inflate without attaching,
 * add the root to the parent when asked, and hand it to bind. bind looks the eight ids up in
 * declaration order and builds the instance only when all are found. Otherwise it throws a
 * NullPointerException naming the first id missing, so no field is ever null.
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
 * View binding of layout layout_zhouyi_register: today's luck for a user who gave a birthday (date, lucky colour, number, positions, food).
 */
public final class LayoutZhouyiRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutTodayInfo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvLucyColor;

  @NonNull
  public final TextView tvLucyNumber;

  @NonNull
  public final TextView tvLuckyPosition;

  @NonNull
  public final TextView tvMeiLiPosition;

  @NonNull
  public final TextView tvLuckyFood;

  /**
   * Only bind calls this, with every argument already checked non-null and in declaration order.
   */
  private LayoutZhouyiRegisterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutTodayInfo, @NonNull TextView tvDate, @NonNull TextView tvMonth, @NonNull TextView tvLucyColor, @NonNull TextView tvLucyNumber, @NonNull TextView tvLuckyPosition, @NonNull TextView tvMeiLiPosition, @NonNull TextView tvLuckyFood) {
    this.rootView = rootView;
    this.layoutTodayInfo = layoutTodayInfo;
    this.tvDate = tvDate;
    this.tvMonth = tvMonth;
    this.tvLucyColor = tvLucyColor;
    this.tvLucyNumber = tvLucyNumber;
    this.tvLuckyPosition = tvLuckyPosition;
    this.tvMeiLiPosition = tvMeiLiPosition;
    this.tvLuckyFood = tvLuckyFood;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZhouyiRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutZhouyiRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from it while the add
    // is left to the next step. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.layout_zhouyi_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZhouyiRegisterBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break as soon as a lookup returns null, and id still holds that
    // lookup's id. For example, if tv_date was found but tv_month was not, id is tv_month, and the
    // code after the block reports it.
    missingId: {
      id = R.id.layout_today_info;
      // findChildViewById searches rootView's children and their subtrees, not rootView itself, so
      // an id set on the root would not be found here.
      LinearLayout layoutTodayInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTodayInfo == null) {
        break missingId;
      }
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }
      id = R.id.tv_lucy_color;
      TextView tvLucyColor = ViewBindings.findChildViewById(rootView, id);
      if (tvLucyColor == null) {
        break missingId;
      }
      id = R.id.tv_lucy_number;
      TextView tvLucyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLucyNumber == null) {
        break missingId;
      }
      id = R.id.tv_lucky_position;
      TextView tvLuckyPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyPosition == null) {
        break missingId;
      }
      id = R.id.tv_mei_li_position;
      TextView tvMeiLiPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvMeiLiPosition == null) {
        break missingId;
      }
      id = R.id.tv_lucky_food;
      TextView tvLuckyFood = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyFood == null) {
        break missingId;
      }
      return new LayoutZhouyiRegisterBinding((LinearLayout) rootView, layoutTodayInfo, tvDate, tvMonth, tvLucyColor, tvLucyNumber, tvLuckyPosition, tvMeiLiPosition, tvLuckyFood);
    }
    // getResourceName turns the int id into its package:type/name form for the message. An id
    // unknown to the resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

