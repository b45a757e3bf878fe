/*
 * Binds the healthy record dialog layout: a meal row with an image and a label, a list, four text
 * options and a cancel text. inflate loads LayoutIds.dialog_healthy_record and passes it to bind.
 * bind resolves eight children in a fixed order and returns a binding only when every one is
 * found; otherwise it throws, naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout dialog_healthy_record: what to record: a meal (its list), weight, sport, water or defecation.
 */
public final class DialogHealthyRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFoodRecord;

  @NonNull
  public final TextView tvFoodRecord;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Held as a TextView, as are ivSport, ivDrink and ivDefecate. The generic lookup in bind casts
   * to that type, so a view of another class under this id throws ClassCastException.
   */
  @NonNull
  public final TextView ivWeight;

  @NonNull
  public final TextView ivSport;

  @NonNull
  public final TextView ivDrink;

  @NonNull
  public final TextView ivDefecate;

  @NonNull
  public final TextView tvCancel;

  private DialogHealthyRecordBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFoodRecord, @NonNull TextView tvFoodRecord, @NonNull RecyclerView rvList, @NonNull TextView ivWeight, @NonNull TextView ivSport, @NonNull TextView ivDrink, @NonNull TextView ivDefecate, @NonNull TextView tvCancel) {
    this.rootView = rootView;
    this.ivFoodRecord = ivFoodRecord;
    this.tvFoodRecord = tvFoodRecord;
    this.rvList = rvList;
    this.ivWeight = ivWeight;
    this.ivSport = ivSport;
    this.ivDrink = ivDrink;
    this.ivDefecate = ivDefecate;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHealthyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHealthyRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout id comes from LayoutIds, not R.layout. When a parent is given, it only shapes the
    // root's layout params until the root is added below.
    View root = inflater.inflate(LayoutIds.dialog_healthy_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHealthyRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids come from both ViewIds and R.id. Each value must match the id the inflated layout
      // gives that view, because a lookup that finds nothing sends control to the exception after
      // the block.
      id = ViewIds.iv_food_record;
      ImageView ivFoodRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodRecord == null) {
        break missingId;
      }
      id = ViewIds.tv_food_record;
      TextView tvFoodRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodRecord == null) {
        break missingId;
      }
      id = ViewIds.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }
      id = R.id.iv_weight;
      TextView ivWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeight == null) {
        break missingId;
      }
      id = R.id.iv_sport;
      TextView ivSport = ViewBindings.findChildViewById(rootView, id);
      if (ivSport == null) {
        break missingId;
      }
      id = R.id.iv_drink;
      TextView ivDrink = ViewBindings.findChildViewById(rootView, id);
      if (ivDrink == null) {
        break missingId;
      }
      id = R.id.iv_defecate;
      TextView ivDefecate = ViewBindings.findChildViewById(rootView, id);
      if (ivDefecate == null) {
        break missingId;
      }
      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      // All eight children have been found by this point; the cast requires the bound root to be a
      // LinearLayout.
      return new DialogHealthyRecordBinding((LinearLayout) rootView, ivFoodRecord, tvFoodRecord, rvList, ivWeight, ivSport, ivDrink, ivDefecate, tvCancel);
    }
    // Reached only by a break, so id holds the last id tried, which is the one that was missing;
    // getResourceName turns it into the text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
