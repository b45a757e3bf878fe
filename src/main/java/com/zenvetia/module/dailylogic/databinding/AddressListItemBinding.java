/*
 * Binds an address list row: a LinearLayout root with a selection checkbox, an edit image and
 * three text views for the address, the default marker, and the name with phone. inflate produces
 * the root and passes it to bind. bind looks up the five children in a fixed order and builds the
 * binding only when all of them exist; otherwise it throws, naming the first missing id.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.LayoutRes;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout address_list_item.
 */
public final class AddressListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ImageView ivEditAddress;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvNamePhone;

  private AddressListItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSelect, @NonNull ImageView ivEditAddress, @NonNull TextView tvAddress, @NonNull TextView tvDefault, @NonNull TextView tvNamePhone) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.ivEditAddress = ivEditAddress;
    this.tvAddress = tvAddress;
    this.tvDefault = tvDefault;
    this.tvNamePhone = tvNamePhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id comes from LayoutRes. inflate never lets the inflater attach, so the only
    // attach is the explicit addView.
    View root = inflater.inflate(LayoutRes.address_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below, with
    // id still set to that view's id. For example, if tv_address and tv_default were both absent,
    // the message names tv_address because it is checked first.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.iv_edit_address;
      ImageView ivEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAddress == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_default;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tv_name_phone;
      TextView tvNamePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePhone == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned non-null, so every public field is
      // set; the cast needs the root to be a LinearLayout.
      return new AddressListItemBinding((LinearLayout) rootView, cbSelect, ivEditAddress, tvAddress, tvDefault, tvNamePhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
