/*
 * Wraps the activity_for_test layout and resolves five required children under a ConstraintLayout
 * root: a FrameLayout, an ADView and three Buttons. Every inflate call ends in bind, which checks
 * the ids in the order written. It either returns a complete binding or throws for the first id
 * not found below the root.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.ui.bbs.advertise.ADView;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class ActivityForTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ADView adView;

  @NonNull
  public final Button layoutRefresh;

  @NonNull
  public final Button layoutRefreshThree;

  @NonNull
  public final Button layoutRefreshTwo;

  private ActivityForTestBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flAd,
      @NonNull ADView adView, @NonNull Button layoutRefresh, @NonNull Button layoutRefreshThree,
      @NonNull Button layoutRefreshTwo) {
    this.rootView = rootView;
    this.flAd = flAd;
    this.adView = adView;
    this.layoutRefresh = layoutRefresh;
    this.layoutRefreshThree = layoutRefreshThree;
    this.layoutRefreshTwo = layoutRefreshTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached shortcut: with no parent, no container-specific layout params are applied, and the
    // caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, so it is added to the parent once at most, in the branch
    // below; parent may be null only when attachToParent is false.
    View root = inflater.inflate(LayoutIds.activity_for_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForTestBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The field flAd is filled from the ad_flyt id, so field names and ids do not always match;
      // keep the pairing when renaming either side.
      id = ViewIds.ad_flyt;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = ViewIds.ad_view;
      // The result is cast to ADView on assignment, so a view with this id that is not an ADView
      // fails with a ClassCastException rather than yielding null.
      ADView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = ViewIds.layout_refresh;
      Button layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = ViewIds.layout_refresh_three;
      Button layoutRefreshThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshThree == null) {
        break missingId;
      }

      id = ViewIds.layout_refresh_two;
      Button layoutRefreshTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshTwo == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; the three Button parameters
      // share a type, so a swap here would still compile.
      return new ActivityForTestBinding((ConstraintLayout) rootView, flAd, adView, layoutRefresh,
          layoutRefreshThree, layoutRefreshTwo);
    }
    // Only reached through a break, so id holds the first id whose lookup returned null;
    // getResourceName turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
