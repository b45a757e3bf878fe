/*
 * Binds the views of the input_invite_fun layout to typed fields. inflate builds the layout and
 * hands its root to bind, which looks up each required child by ID and passes them all to the
 * private constructor. The root is a ConstraintLayout that is also exposed as inviteStatus, next
 * to three child ConstraintLayouts (calendar, clock, rank) and their icon and text views. Any
 * failed lookup stops the whole bind with a NullPointerException naming the missing ID, so a
 * returned binding never holds a null view.
 */
package com.tencent.qcloud.tuikit.tuichat.databinding;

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

import com.tencent.qcloud.tuikit.tuichat.R;

public final class InputInviteFunBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout calendarLayout;

  @NonNull
  public final ImageView checkinIcon;

  @NonNull
  public final TextView checkinText;

  @NonNull
  public final ImageView clockIcon;

  @NonNull
  public final ConstraintLayout clockLayout;

  @NonNull
  public final TextView clockText;

  /**
   * Not found by a child lookup: bind fills it with rootView itself, so it and getRoot refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout inviteStatus;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final ConstraintLayout rankLayout;

  @NonNull
  public final TextView rankText;

  private InputInviteFunBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calendarLayout, @NonNull ImageView checkinIcon,
      @NonNull TextView checkinText, @NonNull ImageView clockIcon,
      @NonNull ConstraintLayout clockLayout, @NonNull TextView clockText,
      @NonNull ConstraintLayout inviteStatus, @NonNull ImageView rankIcon,
      @NonNull ConstraintLayout rankLayout, @NonNull TextView rankText) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.checkinIcon = checkinIcon;
    this.checkinText = checkinText;
    this.clockIcon = clockIcon;
    this.clockLayout = clockLayout;
    this.clockText = clockText;
    this.inviteStatus = inviteStatus;
    this.rankIcon = rankIcon;
    this.rankLayout = rankLayout;
    this.rankText = rankText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputInviteFunBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: with no parent, the root's layout_* attributes get no container to
    // apply to, and the caller must add the root somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputInviteFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value (with true, LayoutInflater returns
    // the parent instead), while a non-null parent still supplies layout params; attaching is then
    // done by hand below.
    View root = inflater.inflate(R.layout.input_invite_fun, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputInviteFunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing view and the
    // code after the block can name it.
    missingId: {
      id = R.id.calendar_layout;
      ConstraintLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.checkin_icon;
      ImageView checkinIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkinIcon == null) {
        break missingId;
      }

      id = R.id.checkin_text;
      TextView checkinText = ViewBindings.findChildViewById(rootView, id);
      if (checkinText == null) {
        break missingId;
      }

      id = R.id.clock_icon;
      ImageView clockIcon = ViewBindings.findChildViewById(rootView, id);
      if (clockIcon == null) {
        break missingId;
      }

      id = R.id.clock_layout;
      ConstraintLayout clockLayout = ViewBindings.findChildViewById(rootView, id);
      if (clockLayout == null) {
        break missingId;
      }

      id = R.id.clock_text;
      TextView clockText = ViewBindings.findChildViewById(rootView, id);
      if (clockText == null) {
        break missingId;
      }

      // findChildViewById searches only rootView's children, so the root itself is taken by cast;
      // a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout inviteStatus = (ConstraintLayout) rootView;

      id = R.id.rank_icon;
      ImageView rankIcon = ViewBindings.findChildViewById(rootView, id);
      if (rankIcon == null) {
        break missingId;
      }

      id = R.id.rank_layout;
      ConstraintLayout rankLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankLayout == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      return new InputInviteFunBinding((ConstraintLayout) rootView, calendarLayout, checkinIcon,
          checkinText, clockIcon, clockLayout, clockText, inviteStatus, rankIcon, rankLayout,
          rankText);
    }
    // getResourceName turns the numeric ID into its full resource name, ending in id/ and the
    // view's ID name, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
