/*
 * Binds the checkin_activity_guide_step_one layout so callers can reach its views through typed
 * final fields instead of looking them up repeatedly. Both inflate overloads read the layout and
 * pass its root to bind. bind finds six child views by id in a fixed order and builds the object
 * only when every one is present. The constructor is private, so bind is the only way to get an
 * instance, and getRoot returns the ConstraintLayout that the caller puts on screen. The fields
 * keep the views found at bind time.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.LayoutIds;
import app.res.ViewIds;

public final class CheckinActivityGuideStepOneBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is private and reached only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkinDot;

  @NonNull
  public final AppCompatImageView checkinIcon;

  /**
   * Despite its name, this is bound as an image view, so only image APIs are available on it.
   */
  @NonNull
  public final AppCompatImageView checkinTitle;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView tvNext;

  private CheckinActivityGuideStepOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkinDot, @NonNull AppCompatImageView checkinIcon,
      @NonNull AppCompatImageView checkinTitle, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.checkinDot = checkinDot;
    this.checkinIcon = checkinIcon;
    this.checkinTitle = checkinTitle;
    this.text1 = text1;
    this.text2 = text2;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinActivityGuideStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes of the root are not turned into layout params, and
    // nothing is attached; the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinActivityGuideStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when a parent is given. The parent only
    // supplies layout params, and attaching is done by hand below, so the inflater returns the
    // layout's own root rather than the parent.
    View root = inflater.inflate(LayoutIds.checkin_activity_guide_step_one, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinActivityGuideStepOneBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each step assigns id before its lookup, so when a break leaves the block, id still holds the
    // id that failed. For example, if checkin_icon and text2 are both absent, checkin_icon is
    // reported because it is checked earlier.
    missingId: {
      id = ViewIds.checkin_dot;
      AppCompatImageView checkinDot = ViewBindings.findChildViewById(rootView, id);
      if (checkinDot == null) {
        break missingId;
      }

      id = ViewIds.checkin_icon;
      AppCompatImageView checkinIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkinIcon == null) {
        break missingId;
      }

      id = ViewIds.checkin_title;
      AppCompatImageView checkinTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkinTitle == null) {
        break missingId;
      }

      id = ViewIds.text1;
      AppCompatTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.text2;
      AppCompatTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.tv_next;
      AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // This is reached only after all six lookups succeed. The cast throws ClassCastException if
      // the given root is not a ConstraintLayout.
      return new CheckinActivityGuideStepOneBinding((ConstraintLayout) rootView, checkinDot,
          checkinIcon, checkinTitle, text1, text2, tvNext);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
