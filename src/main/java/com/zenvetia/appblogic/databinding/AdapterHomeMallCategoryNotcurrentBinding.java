/*
 * Abstract data-binding base for the non-current category layout. Unlike the current-category
 * variant it exposes no view fields, only the bindable category mC, which a subclass sets through
 * setC. The inflate overloads without a component argument use DataBindingUtil's default component
 * and end in ViewDataBinding.inflateInternal with this layout's id. Both bind overloads route
 * through ViewDataBinding.bind keyed by the same id and cast the result to this type.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.mall.home.MallFirstCategoryDataObject;

import app.res.LayoutIds;

public abstract class AdapterHomeMallCategoryNotcurrentBinding extends ViewDataBinding {
  @Bindable
  protected MallFirstCategoryDataObject mC;

  /**
   * No view fields are passed, since this layout declares none with ids that need exposing.
   */
  protected AdapterHomeMallCategoryNotcurrentBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Accepts null, so a binding pass must handle a missing category.
   */
  public abstract void setC(@Nullable MallFirstCategoryDataObject c);

  @NonNull
  public static AdapterHomeMallCategoryNotcurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the default component is used.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterHomeMallCategoryNotcurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeMallCategoryNotcurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The root serves as parent and is attached only when attachToRoot is true, as the library
    // decides.
    return ViewDataBinding.<AdapterHomeMallCategoryNotcurrentBinding>inflateInternal(inflater,
        LayoutIds.adapter_home_mall_category_notcurrent, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static AdapterHomeMallCategoryNotcurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterHomeMallCategoryNotcurrentBinding>inflateInternal(inflater,
        LayoutIds.adapter_home_mall_category_notcurrent, null, false, bindingComponent);
  }

  public static AdapterHomeMallCategoryNotcurrentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeMallCategoryNotcurrentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Assumes the view came from adapter_home_mall_category_notcurrent; a view from another layout
    // will not yield this type.
    return (AdapterHomeMallCategoryNotcurrentBinding)ViewDataBinding.bind(bindingComponent, view, LayoutIds.adapter_home_mall_category_notcurrent);
  }
}
