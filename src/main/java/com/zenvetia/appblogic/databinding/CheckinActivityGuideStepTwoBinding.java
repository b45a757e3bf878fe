/*
 * Binds the checkin_activity_guide_step_two layout and exposes its views as typed final fields.
 * Both inflate overloads read the layout and send the root to bind. bind looks up two image views
 * and four text views, including skip, one after another. bind returns an instance only if none is
 * missing. Because the constructor is private, bind is the only way to get an instance, and
 * getRoot returns the ConstraintLayout that callers place on screen.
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

public final class CheckinActivityGuideStepTwoBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and reached through getRoot, which returns it
   * as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView checkinDot;

  @NonNull
  public final AppCompatImageView checkinIcon;

  @NonNull
  public final AppCompatTextView skip;

  @NonNull
  public final AppCompatTextView text1;

  @NonNull
  public final AppCompatTextView text2;

  @NonNull
  public final AppCompatTextView tvNext;

  private CheckinActivityGuideStepTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView checkinDot, @NonNull AppCompatImageView checkinIcon,
      @NonNull AppCompatTextView skip, @NonNull AppCompatTextView text1,
      @NonNull AppCompatTextView text2, @NonNull AppCompatTextView tvNext) {
    this.rootView = rootView;
    this.checkinDot = checkinDot;
    this.checkinIcon = checkinIcon;
    this.skip = skip;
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
  public static CheckinActivityGuideStepTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes yield no layout params and nothing is
    // attached; the caller adds getRoot to a hierarchy later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinActivityGuideStepTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's root rather than the parent.
    // The parent only supplies layout params, and any attaching is done explicitly below.
    View root = inflater.inflate(LayoutIds.checkin_activity_guide_step_two, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so the two must
    // be passed together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinActivityGuideStepTwoBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Because id is updated before each lookup, a break leaves it naming the id that failed. For
    // example, if checkin_dot and text1 are both absent, checkin_dot is reported because it is
    // looked up first.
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

      id = ViewIds.skip;
      AppCompatTextView skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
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

      // This is reached only when all six views were found. The cast raises ClassCastException if
      // the root is not a ConstraintLayout.
      return new CheckinActivityGuideStepTwoBinding((ConstraintLayout) rootView, checkinDot,
          checkinIcon, skip, text1, text2, tvNext);
    }
    // The id is converted to its resource name so the error names the missing view instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
