/*
 * Gives typed access to the logo view of layout item_free_course_adapter3 through the data binding
 * library. Every inflate and bind overload ends in one of two calls:
 * ViewDataBinding.inflateInternal, or the base bind. Each passes this layout's id, which is how
 * the library matches the view tree to this binding type. The overloads without a component fill
 * it in from DataBindingUtil.getDefaultComponent(), so callers need the deprecated component forms
 * only to supply a different one.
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
 * A free course of the home list, third style: the course's logo.
 */
public abstract class ItemFreeCourseAdapter3Binding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view the concrete subclass found in the inflated tree;
   * callers load the logo image into it.
   */
  @NonNull
  public final SimpleDraweeView ivLogo;

  /**
   * The local field count goes to ViewDataBinding unchanged; the concrete subclass passes the logo
   * view it located.
   */
  protected ItemFreeCourseAdapter3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView ivLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
  }

  @NonNull
  public static ItemFreeCourseAdapter3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeCourseAdapter3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is what selects this binding; attachToRoot decides whether the inflated view
    // is added to root.
    return ViewDataBinding.<ItemFreeCourseAdapter3Binding>inflateInternal(inflater, LayoutIds.item_free_course_adapter3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFreeCourseAdapter3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeCourseAdapter3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false inflates the view detached, so no parent supplies its
    // layout params.
    return ViewDataBinding.<ItemFreeCourseAdapter3Binding>inflateInternal(inflater, LayoutIds.item_free_course_adapter3, null, false, component);
  }

  public static ItemFreeCourseAdapter3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFreeCourseAdapter3Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from item_free_course_adapter3, because the
    // base bind resolves the binding by that layout id.
    return (ItemFreeCourseAdapter3Binding)bind(component, view, LayoutIds.item_free_course_adapter3);
  }
}
