/*
 * Binds the birthday divination layout: a record text, a share icon, three fan images, a gender
 * radio group with two buttons, the birthday text and a submit button. Ids come from two places.
 * LayoutIds and ViewIds supply the layout and some views, and the module's R.id, written with its
 * full package, supplies the rest. bind looks all ten up in order under the given root and builds
 * the object only if every one is found; otherwise it throws, naming the first missing id. inflate
 * creates the tree and hands it to the same bind.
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
 * View binding of layout activity_birthday_divination.
 */
public final class ActivityBirthdayDivinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivFanOuter;

  @NonNull
  public final ImageView ivFanInner;

  @NonNull
  public final ImageView ivFanCenter;

  /**
   * rbMan and rbWoman are bound as separate fields. bind finds them under the root like any other
   * view, not through this group.
   */
  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final RadioButton rbMan;

  @NonNull
  public final RadioButton rbWoman;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView btnSubmit;

  private ActivityBirthdayDivinationBinding(@NonNull LinearLayout rootView, @NonNull TextView tvRecord, @NonNull ImageView ivShare, @NonNull ImageView ivFanOuter, @NonNull ImageView ivFanInner, @NonNull ImageView ivFanCenter, @NonNull RadioGroup rgGender, @NonNull RadioButton rbMan, @NonNull RadioButton rbWoman, @NonNull TextView tvBirthday, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.tvRecord = tvRecord;
    this.ivShare = ivShare;
    this.ivFanOuter = ivFanOuter;
    this.ivFanInner = ivFanInner;
    this.ivFanCenter = ivFanCenter;
    this.rgGender = rgGender;
    this.rbMan = rbMan;
    this.rbWoman = rbWoman;
    this.tvBirthday = tvBirthday;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBirthdayDivinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBirthdayDivinationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout id comes from LayoutIds, not R.layout. It must name a layout that holds every id
    // bind looks up, or bind throws on the first one not found.
    View root = inflater.inflate(LayoutIds.activity_birthday_divination, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBirthdayDivinationBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a miss can be reported by name.
    int id;
    // Each null result breaks to the throw. Only when all ten are found does the return inside
    // run.
    missingId: {
      id = ViewIds.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }
      id = ViewIds.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }
      // A fully qualified R.id. Whether an id comes from ViewIds or from this R, it must resolve
      // to a view inside the same inflated tree.
      id = com.zenvetia.appblogic.R.id.iv_fan_outer;
      ImageView ivFanOuter = ViewBindings.findChildViewById(rootView, id);
      if (ivFanOuter == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.iv_fan_inner;
      ImageView ivFanInner = ViewBindings.findChildViewById(rootView, id);
      if (ivFanInner == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.iv_fan_center;
      ImageView ivFanCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivFanCenter == null) {
        break missingId;
      }
      id = com.zenvetia.appblogic.R.id.rg_gender;
      // The group is looked up before its two buttons. The order only decides which id the error
      // names when several are absent.
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }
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
      id = com.zenvetia.appblogic.R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      // Cast to LinearLayout, so a different top element fails here with ClassCastException.
      return new ActivityBirthdayDivinationBinding((LinearLayout) rootView, tvRecord, ivShare, ivFanOuter, ivFanInner, ivFanCenter, rgGender, rbMan, rbWoman, tvBirthday, btnSubmit);
    }
    // Turns whichever id was tried last, from ViewIds or R.id, into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
