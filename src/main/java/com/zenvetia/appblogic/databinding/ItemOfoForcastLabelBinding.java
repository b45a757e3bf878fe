/*
 * Binding for the item_ofo_forcast_label layout, built on the data-binding library's
 * ViewDataBinding rather than a plain ViewBinding. The class is abstract and declares no view
 * fields. Inflating and binding go through ViewDataBinding with this layout's id, and the
 * overloads without a component argument supply DataBindingUtil's default component. The
 * deprecated overloads let a caller pass a component explicitly.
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
 * A label of the one-for-one forecast list; it binds no view.
 */
public abstract class ItemOfoForcastLabelBinding extends ViewDataBinding {
  /**
   * Subclasses pass the binding component, the root view and the count of observed local fields
   * straight to ViewDataBinding.
   */
  protected ItemOfoForcastLabelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemOfoForcastLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfoForcastLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal receives this layout's id, so it produces the concrete binding for
    // item_ofo_forcast_label.
    return ViewDataBinding.<ItemOfoForcastLabelBinding>inflateInternal(inflater, LayoutIds.item_ofo_forcast_label, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfoForcastLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfoForcastLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null root and no attachment, so the caller is responsible for adding the returned
    // root view.
    return ViewDataBinding.<ItemOfoForcastLabelBinding>inflateInternal(inflater, LayoutIds.item_ofo_forcast_label, null, false, component);
  }

  public static ItemOfoForcastLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfoForcastLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the inherited bind with this layout's id and casts the result to this type.
    return (ItemOfoForcastLabelBinding)bind(component, view, LayoutIds.item_ofo_forcast_label);
  }
}
