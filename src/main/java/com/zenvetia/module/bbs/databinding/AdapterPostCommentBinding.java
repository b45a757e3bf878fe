/*
 * Exposes a comment row as twelve view fields plus two bindable fields that a concrete subclass
 * fills through its setters. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the adapter_post_comment layout id. The data binding library chooses
 * the concrete class registered for that layout and returns it typed as this base.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.calligraphy.base.view.UserVipsView;
import com.zenvetia.calligraphy.ui.bbs.postdetail.CommentViewObject;
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel;

import app.resources.LayoutRes;

/**
 * Data binding for adapter_post_comment. It exposes the comment row's views and two bindable
 * variables, the comment and the view model. A subclass supplies the setters and the binding
 * logic.
 */
public abstract class AdapterPostCommentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivMaster;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final ImageView ivTeacher;

  @NonNull
  public final LinearLayout layoutPraise;

  /**
   * Container for a comment's sub-comments, typed as LinearLayoutCompat unlike the other rows.
   */
  @NonNull
  public final LinearLayoutCompat layoutSubComment;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextView tvCommentTime;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final UserVipsView viewVips;

  /**
   * Protected so the subclass's setComment can store the value and its binding pass can read it.
   */
  @Bindable
  protected CommentViewObject mComment;

  /**
   * Held next to the comment so that both can feed the same binding pass.
   */
  @Bindable
  protected PostDetailViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The
   * views arrive already found and are stored as given.
   */
  protected AdapterPostCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivMaster, ImageView ivPraise, ImageView ivTeacher, LinearLayout layoutPraise, LinearLayoutCompat layoutSubComment, LinearLayout layoutUser, TextView tvCommentTime, TextView tvContent, TextView tvName, TextView tvReply, UserVipsView viewVips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivMaster = ivMaster;
    this.ivPraise = ivPraise;
    this.ivTeacher = ivTeacher;
    this.layoutPraise = layoutPraise;
    this.layoutSubComment = layoutSubComment;
    this.layoutUser = layoutUser;
    this.tvCommentTime = tvCommentTime;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.viewVips = viewVips;
  }

  /**
   * Implemented by the subclass, which typically marks itself dirty and requests a rebind.
   */
  public abstract void setComment(@Nullable CommentViewObject comment);

  public abstract void setViewModel(@Nullable PostDetailViewModel viewModel);

  @NonNull
  public static AdapterPostCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root when attachToRoot is true and returns the
    // binding built for it.
    return ViewDataBinding.<AdapterPostCommentBinding>inflateInternal(inflater, LayoutRes.adapter_post_comment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdapterPostCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params from a parent are not applied.
    return ViewDataBinding.<AdapterPostCommentBinding>inflateInternal(inflater, LayoutRes.adapter_post_comment, null, false, component);
  }

  public static AdapterPostCommentBinding bind(@NonNull View view) {
    // Binds an already-inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPostCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this base type; it holds the subclass instance created for the layout.
    return (AdapterPostCommentBinding)ViewDataBinding.bind(component, view, LayoutRes.adapter_post_comment);
  }
}
