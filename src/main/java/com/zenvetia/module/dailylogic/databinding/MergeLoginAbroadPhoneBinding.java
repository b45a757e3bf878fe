/*
 * Binds a country picker row under a LinearLayout root: a LinearLayout container plus texts for
 * the country's name and its code. The layout comes from LayoutRes, and the child ids come from
 * the module's ids. bind resolves the three children in order and throws with the name of the
 * first missing one, so a returned binding never holds a null field.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.res2.LayoutRes;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout merge_login_abroad_phone.
 */
public final class MergeLoginAbroadPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found among the root's descendants, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout countryClyt;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvCountryCode;

  private MergeLoginAbroadPhoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout countryClyt, @NonNull TextView tvCountryName, @NonNull TextView tvCountryCode) {
    this.rootView = rootView;
    this.countryClyt = countryClyt;
    this.tvCountryName = tvCountryName;
    this.tvCountryCode = tvCountryCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MergeLoginAbroadPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MergeLoginAbroadPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated from LayoutRes with attachToRoot false, so the view passed to bind is the layout's
    // own root.
    View root = inflater.inflate(LayoutRes.merge_login_abroad_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MergeLoginAbroadPhoneBinding bind(@NonNull View rootView) {
    // Records the id being checked so a failed lookup can be named.
    int id;
    missingId: {
      // The lookup order is country_clyt, tv_country_name, then tv_country_code; the first one
      // absent is the one reported.
      id = R.id.country_clyt;
      LinearLayout countryClyt = ViewBindings.findChildViewById(rootView, id);
      if (countryClyt == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // Throws ClassCastException instead if the root is not a LinearLayout.
      return new MergeLoginAbroadPhoneBinding((LinearLayout) rootView, countryClyt, tvCountryName, tvCountryCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
