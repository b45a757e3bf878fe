/*
 * Binds the include_topic_detail_header layout, exposing only its ConstraintLayout as root. Every
 * static factory goes through ViewDataBinding with the same layout id. bind goes through
 * bindWithComponent to ViewDataBinding.bind on a view that already exists. Each inflate overload
 * hands the default DataBindingUtil component, or one the caller supplies, to inflateInternal. The
 * layout id decides which binding class the runtime creates, and the cast here narrows it to this
 * type.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources.LayoutRes;

public abstract class IncludeTopicDetailHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Receives the root ConstraintLayout that the runtime resolved, and passes _localFieldCount
   * unchanged to ViewDataBinding.
   */
  protected IncludeTopicDetailHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @Deprecated
  public static IncludeTopicDetailHeaderBinding bindWithComponent(@NonNull View root,
      @Nullable Object _bindingComponent) {
    // ViewDataBinding.bind builds the binding registered for this layout id around root, so root
    // has to come from this layout for the cast to hold.
    return (IncludeTopicDetailHeaderBinding) ViewDataBinding.bind(_bindingComponent, root, LayoutRes.include_topic_detail_header);
  }

  public static IncludeTopicDetailHeaderBinding bind(@NonNull View root) {
    return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The default component comes from DataBindingUtil, so callers of this overload never deal
    // with components.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<IncludeTopicDetailHeaderBinding>inflateInternal(inflater, LayoutRes.include_topic_detail_header, parent, attachToParent, _bindingComponent);
  }

  @NonNull
  public static IncludeTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeTopicDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Without a parent the inflated root gets no layout params from a container and is not
    // attached; the caller has to add it.
    return ViewDataBinding.<IncludeTopicDetailHeaderBinding>inflateInternal(inflater, LayoutRes.include_topic_detail_header, null, false, _bindingComponent);
  }
}
