/*
 * Declares the data-binding base for include_header_post_detail_user with one bindable variable, a
 * PostDetailViewObject. setPostDetail is abstract and supplied by the generated implementation.
 * getPostDetail returns the last value set, or null before any. inflate and bind reach the
 * concrete class through ViewDataBinding with the default binding component.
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
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject;

/**
 * The author row of a post detail header, included in header_post_detail: the post.
 */
public abstract class IncludeHeaderPostDetailUserBinding extends ViewDataBinding {
  /**
   * Set only through setPostDetail in the subclass, which also flags a rebind and notifies
   * listeners.
   */
  @Bindable
  protected PostDetailViewObject mPostDetail;

  protected IncludeHeaderPostDetailUserBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPostDetail(@Nullable PostDetailViewObject postDetail);

  @Nullable
  public PostDetailViewObject getPostDetail() {
    return mPostDetail;
  }

  @NonNull
  public static IncludeHeaderPostDetailUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // inflateInternal inflates the layout and returns the binding built for it; with attachToRoot
    // true the tree is added to root.
    return ViewDataBinding.<IncludeHeaderPostDetailUserBinding>inflateInternal(inflater, LayoutRes.include_header_post_detail_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeHeaderPostDetailUserBinding bind(@NonNull View view) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this layout's type.
    return (IncludeHeaderPostDetailUserBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutRes.include_header_post_detail_user);
  }
}
