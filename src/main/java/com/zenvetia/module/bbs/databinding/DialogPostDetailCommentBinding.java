/*
 * Declares the typed handle for the comment dialog layout: seven view fields plus two bindable
 * variables, comment and viewModel, whose setters a subclass must implement. The inflate overloads
 * build the dialog_post_detail_comment layout through the data binding runtime, and the bind
 * overloads attach to a view already inflated from it. The forms without a component pass
 * DataBindingUtil's default component on to the deprecated forms that take one.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.calligraphy.base.KeyboardConstraintLayout;
import com.zenvetia.calligraphy.ui.bbs.page.BBSRefreshHeaderView;

import app.resources.LayoutRes;

/**
 * 评论弹窗
 */
public abstract class DialogPostDetailCommentBinding extends ViewDataBinding {
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final BBSRefreshHeaderView header;

  /**
   * Nested binding for the included input layout. It is a binding object, not a View, so its views
   * are reached through its own fields.
   */
  @NonNull
  public final ActivityPostDetailIncludeInputBinding includeInput;

  @NonNull
  public final KeyboardConstraintLayout rootLayout;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final RecyclerView recyclerComment;

  @NonNull
  public final TextView titleText;

  /**
   * Read by binding expressions in the layout; only the subclass setters assign it and schedule a
   * rebind.
   */
  @Bindable
  protected com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject comment;

  @Bindable
  protected com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel viewModel;

  /**
   * The field views arrive already resolved; _localFieldCount tells the base class how many
   * observable local fields it tracks.
   */
  protected DialogPostDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsFooter footer, BBSRefreshHeaderView header,
      ActivityPostDetailIncludeInputBinding includeInput, KeyboardConstraintLayout rootLayout,
      SmartRefreshLayout smartLayout, RecyclerView recyclerComment, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footer = footer;
    this.header = header;
    this.includeInput = includeInput;
    this.rootLayout = rootLayout;
    this.smartLayout = smartLayout;
    this.recyclerComment = recyclerComment;
    this.titleText = titleText;
  }

  public abstract void setComment(
    @Nullable com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject comment);

  public abstract void setViewModel(
    @Nullable com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel viewModel);

  @NonNull
  public static DialogPostDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPostDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPostDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the binding the runtime maps to that
    // layout, so the result type only holds if that layout maps to this class.
    return ViewDataBinding.<DialogPostDetailCommentBinding>inflateInternal(inflater, LayoutRes.dialog_post_detail_comment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPostDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attach false, no parent layout params are applied to the inflated root.
    return ViewDataBinding.<DialogPostDetailCommentBinding>inflateInternal(inflater, LayoutRes.dialog_post_detail_comment, null, false, component);
  }

  public static DialogPostDetailCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPostDetailCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this layout id on the given view; the cast assumes
    // the view was inflated from that layout.
    return (DialogPostDetailCommentBinding)bind(component, view, LayoutRes.dialog_post_detail_comment);
  }
}
