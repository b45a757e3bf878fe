/*
 * Abstract data-binding class for item_free_course_adapter2, exposing an item container, a
 * SimpleDraweeView logo, and text views for major name and feature. Its constructor only stores
 * the views the implementation maps. The inflate and bind overloads without a component fall back
 * to DataBindingUtil's default component. Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, and the result is cast to this type.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.res.LayoutIds;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A free course of the home list, second style: the logo, the major and its features.
 */
public abstract class ItemFreeCourseAdapter2Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final TextView tvMajorFeature;

  @NonNull
  public final TextView tvMajorName;

  /**
   * The implementation passes its mapped views in this parameter order. Both TextView parameters
   * share a type, so reordering them here compiles but puts each text view in the other's field.
   */
  protected ItemFreeCourseAdapter2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemLayout,
      SimpleDraweeView ivLogo,
      TextView tvMajorFeature,
      TextView tvMajorName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.ivLogo = ivLogo;
    this.tvMajorFeature = tvMajorFeature;
    this.tvMajorName = tvMajorName;
  }

  @NonNull
  public static ItemFreeCourseAdapter2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeCourseAdapter2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFreeCourseAdapter2Binding>inflateInternal(inflater, LayoutIds.item_free_course_adapter2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFreeCourseAdapter2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFreeCourseAdapter2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemFreeCourseAdapter2Binding>inflateInternal(inflater, LayoutIds.item_free_course_adapter2, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_free_course_adapter2, since the binding is
   * chosen by that layout id and cast to this class.
   */
  public static ItemFreeCourseAdapter2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFreeCourseAdapter2Binding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFreeCourseAdapter2Binding)bind(component, view, LayoutIds.item_free_course_adapter2);
  }
}
