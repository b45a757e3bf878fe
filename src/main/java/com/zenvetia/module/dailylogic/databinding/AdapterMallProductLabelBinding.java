/*
 * Binds a layout that is only a single TextView: the root itself is the one view exposed, so no
 * child lookup is needed.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.module.dailylogic.R;

/**
 * View binding of layout adapter_mall_product_label.
 */
public final class AdapterMallProductLabelBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdapterMallProductLabelBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMallProductLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMallProductLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching, when asked for, happens before bind and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_mall_product_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMallProductLabelBinding bind(@NonNull View rootView) {
    // Unlike the child-lookup bindings, this one checks the argument itself and reports it by
    // parameter name. The cast that follows needs the view to be a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AdapterMallProductLabelBinding((TextView) rootView);
  }
}
