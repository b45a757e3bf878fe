/*
 * Exposes the logo view of layout item_free_course_adapter through a data binding base class that
 * the library instantiates. The inflate and bind overloads all funnel into
 * ViewDataBinding.inflateInternal or the base bind, each with this layout's id. Overloads without
 * a component use DataBindingUtil.getDefaultComponent().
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
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A free course of the home list: the course's logo.
 */
public abstract class ItemFreeCourseAdapterBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never changed; it is the only view this binding exposes.
   */
  @NonNull
  public final SimpleDraweeView ivLogo;

  /**
   * The local field count is forwarded to ViewDataBinding; the logo view comes from the subclass's
   * view lookup.
   */
  protected ItemFreeCourseAdapterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
  }

  @NonNull
  public static ItemFreeCourseAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeCourseAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passing the layout id here ties the inflated tree to this binding type; root is used, and
    // attached to, only as attachToRoot says.
    return ViewDataBinding.<ItemFreeCourseAdapterBinding>inflateInternal(inflater, LayoutIds.item_free_course_adapter, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFreeCourseAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeCourseAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the view is inflated unattached and without parent layout params.
    return ViewDataBinding.<ItemFreeCourseAdapterBinding>inflateInternal(inflater, LayoutIds.item_free_course_adapter, null, false, component);
  }

  public static ItemFreeCourseAdapterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFreeCourseAdapterBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast, so the view must come from item_free_course_adapter or the
    // cast fails.
    return (ItemFreeCourseAdapterBinding)bind(component, view, LayoutIds.item_free_course_adapter);
  }
}
