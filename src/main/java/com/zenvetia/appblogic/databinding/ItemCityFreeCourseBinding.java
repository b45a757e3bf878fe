/*
 * Abstract data-binding class for item_city_free_course that holds the layout's one text view and
 * offers static factories. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and cast the result
 * to this type.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutIds;

/**
 * A city of the free-course location list.
 */
public abstract class ItemCityFreeCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCity;

  protected ItemCityFreeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the views the implementation maps; public and final, so callers read the view
    // straight from the binding.
    this.tvCity = tvCity;
  }

  @NonNull
  public static ItemCityFreeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityFreeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCityFreeCourseBinding>inflateInternal(inflater, LayoutIds.item_city_free_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCityFreeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCityFreeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCityFreeCourseBinding>inflateInternal(inflater, LayoutIds.item_city_free_course, null, false, component);
  }

  public static ItemCityFreeCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCityFreeCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_city_free_course, since the binding is
    // chosen by the layout id passed here.
    return (ItemCityFreeCourseBinding)bind(component, view, LayoutIds.item_city_free_course);
  }
}
