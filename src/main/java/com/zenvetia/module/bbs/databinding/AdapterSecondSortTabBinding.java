/*
 * Declares the data binding type for the second sort tab layout, with two bindable
 * SecondTabEntityObject properties whose setters a subclass implements. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with this layout resource, and bind goes through
 * ViewDataBinding.bind. The overloads without a component use DataBindingUtil's default one.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SecondTabEntityObject;

import app.resources.LayoutRes;

public abstract class AdapterSecondSortTabBinding extends ViewDataBinding {
  /**
   * The getters only read these fields, so they return whatever was last stored, and null before
   * anything is set.
   */
  @Bindable
  protected SecondTabEntityObject mSecondTab;

  @Bindable
  protected SecondTabEntityObject mFirstTab;

  protected AdapterSecondSortTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSecondTab(@Nullable SecondTabEntityObject secondTab);

  @Nullable
  public SecondTabEntityObject getSecondTab() {
    return mSecondTab;
  }

  public abstract void setFirstTab(@Nullable SecondTabEntityObject firstTab);

  @Nullable
  public SecondTabEntityObject getFirstTab() {
    return mFirstTab;
  }

  @NonNull
  public static AdapterSecondSortTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterSecondSortTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Routes to the four-argument overload with the default component, so all parent-aware
    // inflation shares one path.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterSecondSortTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AdapterSecondSortTabBinding>inflateInternal(inflater, LayoutRes.adapter_second_sort_tab, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static AdapterSecondSortTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterSecondSortTabBinding>inflateInternal(inflater, LayoutRes.adapter_second_sort_tab, null, false, component);
  }

  public static AdapterSecondSortTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterSecondSortTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type; a binding of another class would throw ClassCastException
    // here.
    return (AdapterSecondSortTabBinding)bind(component, view, LayoutRes.adapter_second_sort_tab);
  }
}
