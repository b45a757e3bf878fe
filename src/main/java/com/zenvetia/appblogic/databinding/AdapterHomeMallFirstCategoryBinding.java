/*
 * Base binding for the first-level category layout. It declares neither view fields nor variables,
 * so the root from getRoot is the only view it exposes. The inflate overloads pass this layout's
 * id to the data binding library, and the bind overloads wrap a view already inflated from it.
 * Each returns the subclass the library maps to that id.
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
 * A first-level category row of the mall home; it binds no view.
 */
public abstract class AdapterHomeMallFirstCategoryBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight to ViewDataBinding.
   */
  protected AdapterHomeMallFirstCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterHomeMallFirstCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was set on DataBindingUtil, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeMallFirstCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHomeMallFirstCategoryBinding>inflateInternal(inflater, LayoutIds.adapter_home_mall_first_category, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomeMallFirstCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeMallFirstCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is returned unattached.
    return ViewDataBinding.<AdapterHomeMallFirstCategoryBinding>inflateInternal(inflater, LayoutIds.adapter_home_mall_first_category, null, false, component);
  }

  public static AdapterHomeMallFirstCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeMallFirstCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to this type's subclass.
    return (AdapterHomeMallFirstCategoryBinding)bind(component, view, LayoutIds.adapter_home_mall_first_category);
  }
}
