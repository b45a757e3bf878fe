/*
 * Binds activity_address_edit, an address form with a LinearLayout root. It holds an area text,
 * detail-address, consignee-name and phone inputs, a sex RadioGroup, a default CheckBox, and save
 * and delete buttons. The layout to inflate comes from LayoutRes while the child ids come from the
 * module's R, so the inflated layout must contain those R ids. bind checks the eight views in a
 * fixed order and throws at the first missing one.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.LayoutRes;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout activity_address_edit.
 */
public final class ActivityAddressEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etConsigneeName;

  /**
   * Only the group is bound; its radio buttons have no fields here, so the checked choice is read
   * through the group.
   */
  @NonNull
  public final RadioGroup rgSex;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final CheckBox cbDefault;

  @NonNull
  public final Button btnSave;

  /**
   * Both buttons are required. A layout without btn_delete fails in bind even if delete is never
   * shown.
   */
  @NonNull
  public final Button btnDelete;

  /**
   * The argument order must match the call in bind. Three EditText parameters sit among the
   * others, so swapping two of them would compile and bind the wrong inputs.
   */
  private ActivityAddressEditBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArea, @NonNull EditText etDetailAddress, @NonNull EditText etConsigneeName, @NonNull RadioGroup rgSex, @NonNull EditText etPhone, @NonNull CheckBox cbDefault, @NonNull Button btnSave, @NonNull Button btnDelete) {
    this.rootView = rootView;
    this.tvArea = tvArea;
    this.etDetailAddress = etDetailAddress;
    this.etConsigneeName = etConsigneeName;
    this.rgSex = rgSex;
    this.etPhone = etPhone;
    this.cbDefault = cbDefault;
    this.btnSave = btnSave;
    this.btnDelete = btnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates LayoutRes.activity_address_edit rather than an R.layout value. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(LayoutRes.activity_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that the error names the absent view. For example, a
      // missing et_phone is reported after tv_area, et_detail_address, et_consignee_name and
      // rg_sex were found.
      id = R.id.tv_area;
      TextView tvArea = ViewBindings.findChildViewById(rootView, id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.et_detail_address;
      EditText etDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etDetailAddress == null) {
        break missingId;
      }

      id = R.id.et_consignee_name;
      EditText etConsigneeName = ViewBindings.findChildViewById(rootView, id);
      if (etConsigneeName == null) {
        break missingId;
      }

      id = R.id.rg_sex;
      RadioGroup rgSex = ViewBindings.findChildViewById(rootView, id);
      if (rgSex == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.cb_default;
      CheckBox cbDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbDefault == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      return new ActivityAddressEditBinding((LinearLayout) rootView, tvArea, etDetailAddress, etConsigneeName, rgSex, etPhone, cbDefault, btnSave, btnDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
