/*
 * Entry points for the include_teacher_qrcode data binding: an abstract ViewDataBinding subclass
 * with no view fields. All of its inflate and bind overloads end in the data binding runtime. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and call the
 * deprecated ones. Those pass the layout id so the runtime can create the concrete binding.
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
 * The QR code block of the teacher pages; it binds no view.
 */
public abstract class IncludeTeacherQrcodeBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observed fields the subclass tracks; it goes to the base
   * class unchanged.
   */
  protected IncludeTeacherQrcodeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static IncludeTeacherQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTeacherQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeTeacherQrcodeBinding>inflateInternal(inflater, LayoutIds.include_teacher_qrcode, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeTeacherQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeTeacherQrcodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the root comes back on its own.
    return ViewDataBinding.<IncludeTeacherQrcodeBinding>inflateInternal(inflater, LayoutIds.include_teacher_qrcode, null, false, component);
  }

  public static IncludeTeacherQrcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeTeacherQrcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding; the cast relies on the runtime mapping this layout
    // id to a subclass of this type.
    return (IncludeTeacherQrcodeBinding)bind(component, view, LayoutIds.include_teacher_qrcode);
  }
}
