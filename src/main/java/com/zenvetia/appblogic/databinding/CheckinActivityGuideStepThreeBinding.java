/*
 * Binds the checkin_activity_guide_step_three layout so callers get its views as typed final
 * fields. Both inflate overloads read the layout and pass its root to bind. bind looks up two
 * image views and four text views, one of them skip, in a fixed order. An instance is built only
 * when all six are found. The private constructor makes bind the only way to get an instance, and
 * getRoot hands back the ConstraintLayout to display.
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

public final class CheckinActivityGuideStepThreeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is reached only through getRoot, whose return type is narrowed
   * to ConstraintLayout.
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

  private CheckinActivityGuideStepThreeBinding(@NonNull ConstraintLayout rootView,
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
  public static CheckinActivityGuideStepThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes produce no layout params and the view
    // stays detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinActivityGuideStepThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater's return value the layout's own root. The parent, if
    // given, only supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(LayoutIds.checkin_activity_guide_step_three, parent, false);
    // Callers that pass true must also pass a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinActivityGuideStepThreeBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is set before every lookup, so a break leaves it holding the id that failed. For example,
    // with both skip and tv_next absent, skip is named because it comes first in the sequence.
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

      // This is reached only when every lookup has succeeded. The cast fails with
      // ClassCastException if the root passed in is not a ConstraintLayout.
      return new CheckinActivityGuideStepThreeBinding((ConstraintLayout) rootView, checkinDot,
          checkinIcon, skip, text1, text2, tvNext);
    }
    // The numeric id is resolved to its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
