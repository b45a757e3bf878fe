/*
 * Gives a group work list item access to its divider view and to one bindable GroupWorkItemEntity.
 * A holder is created by the inflate overloads, which reach inflateInternal with group_work_item,
 * or by bind on an existing root. The concrete subclass stores the entity through setEntity, and
 * getEntity reads it back.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenvetia.course.R;
import com.zenvetia.course.entity.GroupWorkItemEntity;

/**
 * Binding for the group_work_item layout; GroupWorkItemBindingImpl binds its variables.
 */
public abstract class GroupWorkItemBinding extends ViewDataBinding {
  @NonNull
  public final View itemLine;

  /**
   * Written by the subclass's setEntity. Until that is called, getEntity returns null.
   */
  @Bindable
  protected GroupWorkItemEntity mEntity;

  protected GroupWorkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemLine) {
    // Stores the component, root and observed-field count in the base class first, then keeps the
    // divider view.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLine = itemLine;
  }

  public abstract void setEntity(@Nullable GroupWorkItemEntity entity);

  @Nullable
  public GroupWorkItemEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static GroupWorkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Resolves to the default component at call time, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GroupWorkItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupWorkItemBinding>inflateInternal(inflater, R.layout.group_work_item, root, attachToRoot, component);
  }

  @NonNull
  public static GroupWorkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GroupWorkItemBinding bind(@NonNull View view) {
    // Requires a view inflated from group_work_item. For a view that already has a binding, the
    // runtime returns that binding.
    return (GroupWorkItemBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.group_work_item);
  }
}
