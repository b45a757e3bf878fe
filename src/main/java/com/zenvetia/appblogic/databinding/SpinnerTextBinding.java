/*
 * Binds a LinearLayout-rooted layout with two TextViews, tv_am and tv_pm, taking the layout id
 * from LayoutIds and the view ids from the module R class. inflate builds the tree unattached,
 * adds it to a parent if asked and hands it to bind. bind finds tv_am and then tv_pm and throws a
 * NullPointerException with the name of the first one missing.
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
import com.zenvetia.appblogic.R;

/**
 * View binding of layout spinner_text: the morning / afternoon choice under a weight's time label.
 */
public final class SpinnerTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAm;

  @NonNull
  public final TextView tvPm;

  /**
   * The two TextViews are independent fields; nothing here links their state, so any choice
   * between them is left to the caller.
   */
  private SpinnerTextBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAm, @NonNull TextView tvPm) {
    this.rootView = rootView;
    this.tvAm = tvAm;
    this.tvPm = tvPm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false returns the root itself; the parent only supplies LayoutParams.
    View root = inflater.inflate(LayoutIds.spinner_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its search, so the message below can name the view that was absent;
    // a missing tv_am is reported before tv_pm is tried.
    missingId: {
      id = R.id.tv_am;
      TextView tvAm = ViewBindings.findChildViewById(rootView, id);
      if (tvAm == null) {
        break missingId;
      }
      id = R.id.tv_pm;
      TextView tvPm = ViewBindings.findChildViewById(rootView, id);
      if (tvPm == null) {
        break missingId;
      }
      // The cast to LinearLayout throws ClassCastException if the root is of another type.
      return new SpinnerTextBinding((LinearLayout) rootView, tvAm, tvPm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
