/*
 * Data binding base for layout item_word_free_course, exposing its single TextView. The factories
 * pass this layout's id to inflateInternal or the protected bind, using DataBindingUtil's default
 * component unless one is given. The concrete binding the mapper builds passes the local field
 * count up through the constructor.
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
 * An index letter of the free-course location list.
 */
public abstract class ItemWordFreeCourseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWord;

  /**
   * _localFieldCount is the number of observable fields the concrete binding tracks.
   */
  protected ItemWordFreeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWord = tvWord;
  }

  @NonNull
  public static ItemWordFreeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the component overload, with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordFreeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWordFreeCourseBinding>inflateInternal(inflater, LayoutIds.item_word_free_course, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWordFreeCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWordFreeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the root's layout params are not applied until the view is added to
    // a container.
    return ViewDataBinding.<ItemWordFreeCourseBinding>inflateInternal(inflater, LayoutIds.item_word_free_course, null, false, component);
  }

  public static ItemWordFreeCourseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWordFreeCourseBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_word_free_course; the cast assumes the mapper
    // returns this binding type for it.
    return (ItemWordFreeCourseBinding)bind(component, view, LayoutIds.item_word_free_course);
  }
}
