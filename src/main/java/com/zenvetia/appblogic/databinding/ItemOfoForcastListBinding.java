/*
 * Base of the data binding for layout item_ofo_forcast_list, holding its one RecyclerView. Every
 * factory ends in inflateInternal or the protected bind with this layout's id, and the overloads
 * without a component pass DataBindingUtil's default one. ItemOfoForcastListBindingImpl supplies
 * the view from slot 1 of mapBindings, found by the id item_recycler, and tracks no observable
 * fields, so nothing here changes after construction.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.res.LayoutIds;

/**
 * A day of the one-for-one forecast list: its teachers' list.
 */
public abstract class ItemOfoForcastListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemRecycler;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemOfoForcastListBindingImpl passes 0.
   */
  protected ItemOfoForcastListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRecycler = itemRecycler;
  }

  @NonNull
  public static ItemOfoForcastListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the component overload, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfoForcastListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOfoForcastListBinding>inflateInternal(inflater, LayoutIds.item_ofo_forcast_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOfoForcastListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOfoForcastListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root's layout params are not applied until the view is added to a
    // container.
    return ViewDataBinding.<ItemOfoForcastListBinding>inflateInternal(inflater, LayoutIds.item_ofo_forcast_list, null, false, component);
  }

  public static ItemOfoForcastListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOfoForcastListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from this layout; the cast assumes the binding the mapper
    // returns for it is of this type.
    return (ItemOfoForcastListBinding)bind(component, view, LayoutIds.item_ofo_forcast_list);
  }
}
