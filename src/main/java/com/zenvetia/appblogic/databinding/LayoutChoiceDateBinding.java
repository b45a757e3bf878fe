/*
 * Turns an inflated day-picker row into typed fields: a LinearLayout root with two ImageViews and
 * a TextView, each found by id. Both inflate overloads inflate without attaching, add the root to
 * the parent only when asked, and hand it to bind. bind looks the three ids up in a fixed order.
 * The first one not found ends the lookup and is named in a NullPointerException, so every field
 * is non-null once an instance exists.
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

/**
 * View binding of layout layout_choice_date: the day shown, with the arrows to the day before and after.
 */
public final class LayoutChoiceDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTimePre;

  /** The day's text, under the id tv_record_date that the record screen looks it up by. */
  @NonNull
  public final TextView tvTime;

  @NonNull
  public final ImageView ivTimeNext;

  private LayoutChoiceDateBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTimePre, @NonNull TextView tvTime, @NonNull ImageView ivTimeNext) {
    this.rootView = rootView;
    this.ivTimePre = ivTimePre;
    this.tvTime = tvTime;
    this.ivTimeNext = ivTimeNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChoiceDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChoiceDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false still uses parent to build layout params, and the add
    // happens in the next step. A true flag with a null parent makes addView throw.
    View root = inflater.inflate(LayoutIds.layout_choice_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChoiceDateBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so breaking out of the block leaves it naming the missing view
    // for the message below.
    missingId: {
      id = ViewIds.iv_time_pre;
      ImageView ivTimePre = ViewBindings.findChildViewById(rootView, id);
      if (ivTimePre == null) {
        break missingId;
      }
      id = ViewIds.tv_record_date;
      TextView tvRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDate == null) {
        break missingId;
      }
      id = ViewIds.iv_time_next;
      ImageView ivTimeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivTimeNext == null) {
        break missingId;
      }
      return new LayoutChoiceDateBinding((LinearLayout) rootView, ivTimePre, tvRecordDate, ivTimeNext);
    }
    // getResourceName gives the id in package:type/name form. For example, it names iv_time_next
    // when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
