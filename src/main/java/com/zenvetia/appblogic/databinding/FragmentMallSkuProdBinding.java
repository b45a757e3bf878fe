/*
 * Binds layout fragment_mall_sku_prod, whose FrameLayout root must hold one RecyclerView. The
 * inflate overloads inflate the layout and hand its root to bind. bind returns the binding, or
 * throws when no view with the RecyclerView's id is found below the root.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvetia.appblogic.R;

/**
 * View binding of layout fragment_mall_sku_prod.
 */
public final class FragmentMallSkuProdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView mallSkuRecyclerview;

  private FragmentMallSkuProdBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView mallSkuRecyclerview) {
    this.rootView = rootView;
    this.mallSkuRecyclerview = mallSkuRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMallSkuProdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMallSkuProdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the view is attached below, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mall_sku_prod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMallSkuProdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mall_sku_recyclerview;
      RecyclerView mallSkuRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (mallSkuRecyclerview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentMallSkuProdBinding((FrameLayout) rootView, mallSkuRecyclerview);
    }
    // Reached only when the lookup failed. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
