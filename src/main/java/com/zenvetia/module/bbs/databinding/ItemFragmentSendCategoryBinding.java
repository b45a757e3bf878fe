/*
 * View binding for item_fragment_send_category, whose whole layout is a single RecyclerView. bind
 * looks up no children: the root is returned by getRoot() and also exposed as categoryList, so
 * both refer to the same view. inflate inflates the layout unattached, attaches it to parent if
 * asked, then binds.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class ItemFragmentSendCategoryBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView categoryList;

  private ItemFragmentSendCategoryBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView categoryList) {
    this.rootView = rootView;
    this.categoryList = categoryList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentSendCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentSendCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps parent's layout params on the root. The manual attach
    // below requires a non-null parent.
    View root = inflater.inflate(LayoutRes.item_fragment_send_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentSendCategoryBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and leave both fields null, so a null root is rejected
    // explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView fails here with ClassCastException.
    RecyclerView categoryList = (RecyclerView) rootView;

    return new ItemFragmentSendCategoryBinding((RecyclerView) rootView, categoryList);
  }
}
