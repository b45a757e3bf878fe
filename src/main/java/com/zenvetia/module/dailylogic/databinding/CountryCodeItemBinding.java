/*
 * Binds a country code row: two text views and a plain View divider under a LinearLayout root.
 * inflate creates the root from the layout id in LayoutRes and hands it to bind. bind requires all
 * three children and fails with the name of the first one it can't find.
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
 * View binding of layout country_code_item.
 */
public final class CountryCodeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView telText;

  /**
   * Typed as a plain View, so a widget of any class with the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private CountryCodeItemBinding(@NonNull LinearLayout rootView, @NonNull TextView nameText, @NonNull TextView telText, @NonNull View divider) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.telText = telText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountryCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes.country_code_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountryCodeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so the error path after the block always knows which
    // one failed.
    missingId: {
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tel_text;
      TextView telText = ViewBindings.findChildViewById(rootView, id);
      if (telText == null) {
        break missingId;
      }

      id = R.id.divider;
      // findChildViewById searches the root's children rather than the root itself, so the divider
      // must sit inside the LinearLayout.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new CountryCodeItemBinding((LinearLayout) rootView, nameText, telText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
