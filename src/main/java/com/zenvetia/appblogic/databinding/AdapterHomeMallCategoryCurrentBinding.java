/*
 * Abstract data-binding base for a category layout. It exposes one view with an id,
 * secondCategoryLayout, and a bindable category object mC, which subclasses set through setC.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's id. The
 * overloads without a component argument use DataBindingUtil's default component. Both bind
 * overloads go through ViewDataBinding.bind with the same layout id and cast the result to this
 * type.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.mall.home.MallFirstCategoryDataObject;

import app.res.LayoutIds;

public abstract class AdapterHomeMallCategoryCurrentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat secondCategoryLayout;

  @Bindable
  protected MallFirstCategoryDataObject mC;

  /**
   * _localFieldCount tells the base class how many observable fields this layout tracks.
   */
  protected AdapterHomeMallCategoryCurrentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayoutCompat secondCategoryLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.secondCategoryLayout = secondCategoryLayout;
  }

  /**
   * Implementations are expected to store the value in mC and schedule a rebind; null is accepted.
   */
  public abstract void setC(@Nullable MallFirstCategoryDataObject c);

  @NonNull
  public static AdapterHomeMallCategoryCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component-taking overload with the default component, so no parent is used
    // and nothing is attached.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterHomeMallCategoryCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterHomeMallCategoryCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // attachToRoot is passed through to the library, which attaches the inflated view to root only
    // when it is true.
    return ViewDataBinding.<AdapterHomeMallCategoryCurrentBinding>inflateInternal(inflater,
        LayoutIds.adapter_home_mall_category_current, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static AdapterHomeMallCategoryCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AdapterHomeMallCategoryCurrentBinding>inflateInternal(inflater,
        LayoutIds.adapter_home_mall_category_current, null, false, bindingComponent);
  }

  public static AdapterHomeMallCategoryCurrentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterHomeMallCategoryCurrentBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from adapter_home_mall_category_current; the lookup
    // is keyed by that layout id.
    return (AdapterHomeMallCategoryCurrentBinding)ViewDataBinding.bind(bindingComponent, view, LayoutIds.adapter_home_mall_category_current);
  }
}
