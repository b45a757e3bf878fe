/*
 * Binds layout dialog_custom_time_picker: a LinearLayout root with cancel and confirm TextViews, a
 * RadioGroup, and two RadioButtons, rb_solar and rb_lunar. inflate creates the tree and calls
 * bind, which searches for the five children in order and builds the binding only when each is
 * found. All five ids come from app.res.ViewIds. The binding only holds references; nothing here
 * sets which radio button is checked or listens for changes.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * View binding of layout dialog_custom_time_picker.
 */
public final class DialogCustomTimePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Held separately from rbSolar and rbLunar. bind requires all three but does not check that the
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbSolar;

  @NonNull
  public final RadioButton rbLunar;

  private DialogCustomTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbSolar, @NonNull RadioButton rbLunar) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.radioGroup = radioGroup;
    this.rbSolar = rbSolar;
    this.rbLunar = rbLunar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach set to false returns the layout's root for bind. parent gives layout params and must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_custom_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so when only rb_lunar is missing, the exception names
    // ViewIds.rb_lunar after the first four lookups succeed.
    missingId: {
      id = ViewIds.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }
      id = ViewIds.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }
      id = ViewIds.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      id = ViewIds.rb_solar;
      RadioButton rbSolar = ViewBindings.findChildViewById(rootView, id);
      if (rbSolar == null) {
        break missingId;
      }
      id = ViewIds.rb_lunar;
      RadioButton rbLunar = ViewBindings.findChildViewById(rootView, id);
      if (rbLunar == null) {
        break missingId;
      }
      // bind throws ClassCastException unless the root is a LinearLayout.
      return new DialogCustomTimePickerBinding((LinearLayout) rootView, tvCancel, tvConfirm, radioGroup, rbSolar, rbLunar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
