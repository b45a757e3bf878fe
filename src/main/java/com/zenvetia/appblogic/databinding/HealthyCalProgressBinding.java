/*
 * Turns the healthy_cal_progress layout into typed references: a root ConstraintLayout, four plain
 * views, an image and a text view. The inflate overloads build the view tree and pass it to bind.
 * bind looks up each child by id, one after another, and builds the instance only when all six are
 * found. The constructor is private, so bind is the only way to get an instance, and every field
 * it sets is non-null.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding of layout healthy_cal_progress.
 */
public final class HealthyCalProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View progressBlue;

  @NonNull
  public final View progressGreen;

  @NonNull
  public final View progressOrange;

  @NonNull
  public final View progressRed;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final TextView tvPointDesc;

  private HealthyCalProgressBinding(@NonNull ConstraintLayout rootView, @NonNull View progressBlue, @NonNull View progressGreen, @NonNull View progressOrange, @NonNull View progressRed, @NonNull ImageView ivPoint, @NonNull TextView tvPointDesc) {
    this.rootView = rootView;
    this.progressBlue = progressBlue;
    this.progressGreen = progressGreen;
    this.progressOrange = progressOrange;
    this.progressRed = progressRed;
    this.ivPoint = ivPoint;
    this.tvPointDesc = tvPointDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthyCalProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes have no container to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthyCalProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so that the root's layout params are built for it, but attaching is
    // done below instead; when attachToParent is true the parent must not be null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(LayoutIds.healthy_cal_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthyCalProgressBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break it names exactly the view that was not
    // found.
    int id;
    missingId: {
      id = com.zenvetia.appblogic.R.id.progress_blue;
      View progressBlue = ViewBindings.findChildViewById(rootView, id);
      if (progressBlue == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.progress_green;
      View progressGreen = ViewBindings.findChildViewById(rootView, id);
      if (progressGreen == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.progress_orange;
      View progressOrange = ViewBindings.findChildViewById(rootView, id);
      if (progressOrange == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.progress_red;
      View progressRed = ViewBindings.findChildViewById(rootView, id);
      if (progressRed == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.iv_point;
      ImageView ivPoint = ViewBindings.findChildViewById(rootView, id);
      if (ivPoint == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.tv_point_desc;
      TextView tvPointDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDesc == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new HealthyCalProgressBinding((ConstraintLayout) rootView, progressBlue, progressGreen, progressOrange, progressRed, ivPoint, tvPointDesc);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
