/*
 * Declares the typed handle for the post detail layout: the views a screen reaches directly, the
 * included comment-input and post-detail bindings, and the two bindable variables vm and post. A
 * subclass supplies the setters, which store a value and schedule a rebind. The getters return
 * whatever the last setter stored. inflate and bind create the binding for activity_post_detail
 * with the default binding component.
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
import app.resources.LayoutRes;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.calligraphy.base.KeyboardConstraintLayout;
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel;
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject;

/**
 * The post detail screen: its title bar, the post with its comments and classmates' works under the
 * pull-to-refresh layout, the comment input; the view model and the post.
 */
public abstract class ActivityPostDetailBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the constructor from the mapped layout and is never reassigned.
   */
  @NonNull
  public final KeyboardConstraintLayout keyboardLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivMore;

  /**
   * layoutInput is a full binding with its own variables; the screen's vm and post reach it only
   * through the subclass's binding pass.
   */
  @NonNull
  public final ActivityPostDetailIncludeInputBinding layoutInput;

  @NonNull
  public final IncludePostDetailBinding includePostDetail;

  /**
   * mVm and mPost stay null until setVm and setPost run, and both setters accept null.
   */
  @Bindable
  protected PostDetailViewModel mVm;

  @Bindable
  protected PostDetailViewObject mPost;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes
   * 1.
   */
  protected ActivityPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KeyboardConstraintLayout keyboardLayout, SmartRefreshLayout refreshLayout, ImageView ivBack, TextView tvTitle,
      ImageView ivMore, ActivityPostDetailIncludeInputBinding layoutInput, IncludePostDetailBinding includePostDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keyboardLayout = keyboardLayout;
    this.refreshLayout = refreshLayout;
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
    this.ivMore = ivMore;
    this.layoutInput = layoutInput;
    this.includePostDetail = includePostDetail;
  }

  /**
   * Implementations store the model and schedule a rebind; getVm then returns the stored value.
   */
  public abstract void setVm(@Nullable PostDetailViewModel vm);

  @Nullable
  public PostDetailViewModel getVm() {
    return mVm;
  }

  public abstract void setPost(@Nullable PostDetailViewObject post);

  @Nullable
  public PostDetailViewObject getPost() {
    return mPost;
  }

  @NonNull
  public static ActivityPostDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<ActivityPostDetailBinding>inflateInternal(inflater, LayoutRes.activity_post_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPostDetailBinding bind(@NonNull View view) {
    // The cast holds only for a view inflated from activity_post_detail.
    return (ActivityPostDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, LayoutRes.activity_post_detail);
  }
}
