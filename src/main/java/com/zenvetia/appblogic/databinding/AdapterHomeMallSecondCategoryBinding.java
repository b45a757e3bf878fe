/*
 * Base binding for the second-level category layout, with no view fields and no variables, so
 * getRoot gives the only view it exposes. inflate passes this layout's id to the data binding
 * library, and bind wraps a view already inflated from the layout. Both return the subclass the
 * library maps to that id.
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
 * A second-level category row of the mall home; it binds no view.
 */
public abstract class AdapterHomeMallSecondCategoryBinding extends ViewDataBinding {
  protected AdapterHomeMallSecondCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount goes straight to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AdapterHomeMallSecondCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeMallSecondCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterHomeMallSecondCategoryBinding>inflateInternal(inflater, LayoutIds.adapter_home_mall_second_category, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterHomeMallSecondCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeMallSecondCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root comes back unattached, without parent layout params.
    return ViewDataBinding.<AdapterHomeMallSecondCategoryBinding>inflateInternal(inflater, LayoutIds.adapter_home_mall_second_category, null, false, component);
  }

  public static AdapterHomeMallSecondCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeMallSecondCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the id mapping to this type's subclass.
    return (AdapterHomeMallSecondCategoryBinding)bind(component, view, LayoutIds.adapter_home_mall_second_category);
  }
}
