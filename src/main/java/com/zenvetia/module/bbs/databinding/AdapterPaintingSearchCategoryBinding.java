/*
 * Wraps an inflated filter chip whose layout root is itself the TextView, so the binding keeps
 * only that root and needs no child lookup.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zenvetia.module.bbs.R;

/**
 * View binding of layout adapter_painting_search_category: one filter chip of the painting search's
 * category sheet, the text view itself.
 */
public final class AdapterPaintingSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private AdapterPaintingSearchCategoryBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPaintingSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPaintingSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the chip itself; attachToParent true then adds it by hand and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.adapter_painting_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPaintingSearchCategoryBinding bind(@NonNull View rootView) {
    // With no child to find, the only check is this null test; a root that is not a TextView fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new AdapterPaintingSearchCategoryBinding((TextView) rootView);
  }
}
