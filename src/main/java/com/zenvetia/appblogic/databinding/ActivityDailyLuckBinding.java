/*
 * Holds typed references to twelve child views of a LinearLayout-rooted layout: seven ImageViews,
 * a RadioGroup, two RadioButtons and two TextViews. inflate builds the tree and calls bind. bind
 * resolves every view in a fixed order and throws a NullPointerException naming the first missing
 * id, so a returned binding always has all twelve.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res.LayoutIds;
import app.res.ViewIds;

/**
 * View binding of layout activity_daily_luck.
 */
public final class ActivityDailyLuckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The seven ImageView fields are only located here; nothing in this class moves, rotates or
   * animates them.
   */
  @NonNull
  public final ImageView ivRotateClockwise;

  @NonNull
  public final ImageView ivRotateAnticlockwise;

  @NonNull
  public final ImageView ivRiseFirst;

  @NonNull
  public final ImageView ivRiseSecond;

  @NonNull
  public final ImageView ivRiseFromBelow;

  @NonNull
  public final ImageView ivSinkFirst;

  @NonNull
  public final ImageView ivSinkSecond;

  /**
   * The RadioGroup and the two RadioButtons are found separately by id; bind does not check that
   * the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  /**
   * This class sets no text and no click handling on this or any other TextView.
   */
  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvGetLuck;

  private ActivityDailyLuckBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRotateClockwise, @NonNull ImageView ivRotateAnticlockwise, @NonNull ImageView ivRiseFirst, @NonNull ImageView ivRiseSecond, @NonNull ImageView ivRiseFromBelow, @NonNull ImageView ivSinkFirst, @NonNull ImageView ivSinkSecond, @NonNull RadioGroup rgSex, @NonNull RadioButton rbMan, @NonNull RadioButton rbWoman, @NonNull TextView tvBirthday, @NonNull TextView tvGetLuck) {
    this.rootView = rootView;
    this.ivRotateClockwise = ivRotateClockwise;
    this.ivRotateAnticlockwise = ivRotateAnticlockwise;
    this.ivRiseFirst = ivRiseFirst;
    this.ivRiseSecond = ivRiseSecond;
    this.ivRiseFromBelow = ivRiseFromBelow;
    this.ivSinkFirst = ivSinkFirst;
    this.ivSinkSecond = ivSinkSecond;
    this.rgSex = rgSex;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.tvBirthday = tvBirthday;
    this.tvGetLuck = tvGetLuck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDailyLuckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDailyLuckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated against the parent but not attached. Attaching happens below only when
    // asked, and then the parent must be non-null.
    View root = inflater.inflate(LayoutIds.activity_daily_luck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDailyLuckBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the failing view. When
    // several are missing, the first in this order is reported.
    missingId: {
      // These ids use the fully qualified com.zenvetia.appblogic.R, while others use ViewIds. The
      // lookup only compares int values, so each constant must equal the id the layout gives that
      // view.
      id = com.zenvetia.appblogic.R.id.iv_rotate_clockwise;
      ImageView ivRotateClockwise = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateClockwise == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.iv_rotate_anticlockwise;
      ImageView ivRotateAnticlockwise = ViewBindings.findChildViewById(rootView, id);
      if (ivRotateAnticlockwise == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.iv_rise_first;
      ImageView ivRiseFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivRiseFirst == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.iv_rise_second;
      ImageView ivRiseSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivRiseSecond == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.iv_rise_from_below;
      ImageView ivRiseFromBelow = ViewBindings.findChildViewById(rootView, id);
      if (ivRiseFromBelow == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.iv_sink_first;
      ImageView ivSinkFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivSinkFirst == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.iv_sink_second;
      ImageView ivSinkSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivSinkSecond == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }
      // rb_man, rb_woman and tv_birthday come from ViewIds; the rest of this method reads R.id.
      id = ViewIds.rb_man;
      RadioButton rbMan = ViewBindings.findChildViewById(rootView, id);
      if (rbMan == null) {
        break missingId;
      }
      id = ViewIds.rb_woman;
      RadioButton rbWoman = ViewBindings.findChildViewById(rootView, id);
      if (rbWoman == null) {
        break missingId;
      }
      id = ViewIds.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.tv_get_luck;
      TextView tvGetLuck = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLuck == null) {
        break missingId;
      }
      // Casts the root to LinearLayout, so the layout's top element must be one or this throws
      // ClassCastException.
      return new ActivityDailyLuckBinding((LinearLayout) rootView, ivRotateClockwise, ivRotateAnticlockwise, ivRiseFirst, ivRiseSecond, ivRiseFromBelow, ivSinkFirst, ivSinkSecond, rgSex, rbMan, rbWoman, tvBirthday, tvGetLuck);
    }
    // getResourceName gives the full name of the missing id for the message. It would itself throw
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
