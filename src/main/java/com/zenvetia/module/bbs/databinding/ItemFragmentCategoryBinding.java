/*
 * View binding for item_fragment_category, whose whole layout is one AppCompatTextView. bind looks
 * up no children: the root serves both as getRoot() and as categoryText, so both fields refer to
 * the same view object. inflate inflates the layout unattached, attaches it to parent if asked,
 * then binds.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import app.resources.LayoutRes;

public final class ItemFragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView categoryText;

  private ItemFragmentCategoryBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView categoryText) {
    this.rootView = rootView;
    this.categoryText = categoryText;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the manual addView below controls attaching, and parent
    // must then be non-null.
    View root = inflater.inflate(LayoutRes.item_fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFragmentCategoryBinding bind(@NonNull View rootView) {
    // The check is needed because casting null never throws; without it a null root would be
    // stored in both fields without any error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an AppCompatTextView fails here with ClassCastException.
    AppCompatTextView categoryText = (AppCompatTextView) rootView;

    return new ItemFragmentCategoryBinding((AppCompatTextView) rootView, categoryText);
  }
}
