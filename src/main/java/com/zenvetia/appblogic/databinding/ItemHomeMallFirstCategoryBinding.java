/*
 * Base binding for the mall home's first-level category item; it exposes no view fields and serves
 * only to inflate or attach the layout through the data binding library. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or the base bind with layout id
 * item_home_mall_first_category. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutIds;

/**
 * A first-level category item of the mall home; it binds no view.
 */
public abstract class ItemHomeMallFirstCategoryBinding extends ViewDataBinding {
  /**
   * No views to pass up; only the component, root and local field count reach ViewDataBinding.
   */
  protected ItemHomeMallFirstCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemHomeMallFirstCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMallFirstCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id selects this binding type; root receives the view only when attachToRoot is
    // true.
    return ViewDataBinding.<ItemHomeMallFirstCategoryBinding>inflateInternal(inflater, LayoutIds.item_home_mall_first_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMallFirstCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHomeMallFirstCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated with no parent and unattached, so no parent layout params are applied.
    return ViewDataBinding.<ItemHomeMallFirstCategoryBinding>inflateInternal(inflater, LayoutIds.item_home_mall_first_category, null, false, component);
  }

  public static ItemHomeMallFirstCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeMallFirstCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_home_mall_first_category, since the base
    // bind resolves by that layout id.
    return (ItemHomeMallFirstCategoryBinding)bind(component, view, LayoutIds.item_home_mall_first_category);
  }
}
