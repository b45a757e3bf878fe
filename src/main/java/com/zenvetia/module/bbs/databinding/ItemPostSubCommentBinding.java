/*
 * Declares the typed view fields and two bindable variables, a sub-comment view object and the
 * post detail view model, for the sub-comment item layout. The concrete subclass supplies the
 * setters and evaluates the binding expressions. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout id, and each bind overload ends in
 * ViewDataBinding.bind, using the default component when none is given. Callers set both variables
 * through the setters, which then schedule a rebind.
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

import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel;
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostSubCommentViewObject;

import app.resources.LayoutRes;

/**
 * Abstract so that the inflate and bind calls, which resolve the layout id through the data
 * binding library, can return the concrete implementation while callers depend only on this type.
 */
public abstract class ItemPostSubCommentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView masterTag;

  @NonNull
  public final ImageView thumbIcon;

  @NonNull
  public final ImageView multiTag;

  @NonNull
  public final ImageView preMasterTag;

  @NonNull
  public final LinearLayoutCompat namesLayout;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView preNickNameText;

  /**
   * Written by the subclass setter and read back by getSubComment, by the subclass during binding,
   * and on clicks.
   */
  @Bindable
  protected PostSubCommentViewObject mSubComment;

  @Bindable
  protected PostDetailViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; it is passed straight
   * to ViewDataBinding.
   */
  protected ItemPostSubCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, ImageView masterTag, ImageView thumbIcon, ImageView multiTag,
      ImageView preMasterTag, LinearLayoutCompat namesLayout, LinearLayout replyLayout,
      TextView contentText, TextView nickNameText, TextView extraText, TextView timeText,
      TextView preNickNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.masterTag = masterTag;
    this.thumbIcon = thumbIcon;
    this.multiTag = multiTag;
    this.preMasterTag = preMasterTag;
    this.namesLayout = namesLayout;
    this.replyLayout = replyLayout;
    this.contentText = contentText;
    this.nickNameText = nickNameText;
    this.extraText = extraText;
    this.timeText = timeText;
    this.preNickNameText = preNickNameText;
  }

  /**
   * Abstract because the implementation must also mark its dirty state and request a rebind, not
   * just store the value.
   */
  public abstract void setSubComment(@Nullable PostSubCommentViewObject subComment);

  @Nullable
  public PostSubCommentViewObject getSubComment() {
    return mSubComment;
  }

  public abstract void setViewModel(@Nullable PostDetailViewModel viewModel);

  @Nullable
  public PostDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPostSubCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent; the result is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPostSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPostSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and mapping of the child views both happen inside inflateInternal, so unlike the
    // view-binding classes no missing-view check appears here.
    return ViewDataBinding.<ItemPostSubCommentBinding>inflateInternal(inflater, LayoutRes.item_post_sub_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPostSubCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPostSubCommentBinding>inflateInternal(inflater, LayoutRes.item_post_sub_comment, null, false, component);
  }

  /**
   * Delegates with the default component; the view must be the root of an item_post_sub_comment
   * layout.
   */
  public static ItemPostSubCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPostSubCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks the binding up by the item_post_sub_comment layout id; the cast relies on
    // it returning a binding for that layout.
    return (ItemPostSubCommentBinding)bind(component, view, LayoutRes.item_post_sub_comment);
  }
}
