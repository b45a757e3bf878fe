/*
 * Declares the data-binding base for include_header_post_detail_tab with two bindable variables, a
 * PostDetailViewObject and a PostDetailViewModel. The setters are abstract and the generated Impl
 * subclass supplies them. The getters return whatever was last set, or null before any set. The
 * static inflate and bind go through ViewDataBinding with the default binding component, which
 * picks the concrete class for this layout.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutRes;
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel;
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject;

/**
 * The comment/praise tab row of a post detail header, included in header_post_detail: the post and the view model.
 */
public abstract class IncludeHeaderPostDetailTabBinding extends ViewDataBinding {
  /**
   * Written by the subclass setters, which then notify listeners registered for this property.
   */
  @Bindable
  protected PostDetailViewObject mPostDetail;

  @Bindable
  protected PostDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the Impl passes zero.
   */
  protected IncludeHeaderPostDetailTabBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPostDetail(@Nullable PostDetailViewObject postDetail);

  @Nullable
  public PostDetailViewObject getPostDetail() {
    return mPostDetail;
  }

  public abstract void setViewModel(@Nullable PostDetailViewModel viewModel);

  @Nullable
  public PostDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static IncludeHeaderPostDetailTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is used because no component is passed in; with attachToRoot true the
    // inflated tree is added to root.
    return ViewDataBinding.<IncludeHeaderPostDetailTabBinding>inflateInternal(inflater, LayoutRes.include_header_post_detail_tab, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeHeaderPostDetailTabBinding bind(@NonNull View view) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this layout's type.
    return (IncludeHeaderPostDetailTabBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutRes.include_header_post_detail_tab);
  }
}
