/*
 * Declares the data binding for one praise-list row: four views plus a bindable praise item, with
 * the concrete subclass supplied by the data binding library for this layout. Each inflate and
 * bind overload that takes no component falls back to DataBindingUtil's default component. It then
 * delegates to the deprecated overload that takes one.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.calligraphy.base.view.UserVipsView;
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostPraiseListViewObject;

import app.resources.LayoutRes;

public abstract class AdapterPostDetailPraiseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final UserVipsView vipsView;

  /**
   * Set through setViewModel, which subclasses implement; marked bindable so property change
   * notifications can refer to it.
   */
  @Bindable
  protected PostPraiseListViewObject mViewModel;

  protected AdapterPostDetailPraiseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvUserName, TextView tvReply, UserVipsView vipsView) {
    // _localFieldCount is passed to the base class, which sizes its observer slots by it; the
    // subclass decides the value.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvUserName = tvUserName;
    this.tvReply = tvReply;
    this.vipsView = vipsView;
  }

  public abstract void setViewModel(@Nullable PostPraiseListViewObject viewModel);

  @NonNull
  public static AdapterPostDetailPraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPostDetailPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPostDetailPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the praise layout resource and returns its binding, attaching to
    // the parent only when attachToParent is true.
    return ViewDataBinding.<AdapterPostDetailPraiseBinding>inflateInternal(inflater, LayoutRes.adapter_post_detail_praise, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static AdapterPostDetailPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterPostDetailPraiseBinding>inflateInternal(inflater, LayoutRes.adapter_post_detail_praise, null, false, component);
  }

  public static AdapterPostDetailPraiseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPostDetailPraiseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding class to create for this view, and the result
    // is cast to this type.
    return (AdapterPostDetailPraiseBinding)bind(component, view, LayoutRes.adapter_post_detail_praise);
  }
}
