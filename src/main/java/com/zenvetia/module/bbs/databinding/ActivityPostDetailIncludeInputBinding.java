/*
 * Declares the typed handle for the post detail's comment input layout: six views reached directly
 * and five bindable variables (the post as comment, three Boolean switches and the view model).
 * The subclass implements each setter to store its value and schedule a rebind. Each getter
 * returns the last stored value, which is null until set. Four inflate overloads and two bind
 * overloads create the binding; those without a component use the default component and call the
 * ones that take it.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutRes;
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel;
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject;

/**
 * The comment input of a post detail, included in the comment dialog and the post screen: the text field and its
 * send button, the poster, praise and share entries, the post, which of its like, collect and share controls show,
 * and the view model.
 */
public abstract class ActivityPostDetailIncludeInputBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once by the constructor and never changes.
   */
  @NonNull
  public final LinearLayout inputContainer;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final LinearLayout layoutPoster;

  @NonNull
  public final LinearLayout layoutPraise;

  @NonNull
  public final LinearLayout layoutShare;

  /**
   * mComment holds a PostDetailViewObject, the same type the post screen passes in as its post.
   */
  @Bindable
  protected PostDetailViewObject mComment;

  /**
   * The three show flags are boxed Booleans, so null is a possible value besides true and false.
   */
  @Bindable
  protected Boolean mShowLike;

  @Bindable
  protected Boolean mShowCollect;

  @Bindable
  protected Boolean mShowShare;

  @Bindable
  protected PostDetailViewModel mViewModel;

  /**
   * The views arrive in the order the layout's slots 1 to 6 are mapped.
   */
  protected ActivityPostDetailIncludeInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout inputContainer, EditText etInput, TextView btnSend, LinearLayout layoutPoster,
      LinearLayout layoutPraise, LinearLayout layoutShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputContainer = inputContainer;
    this.etInput = etInput;
    this.btnSend = btnSend;
    this.layoutPoster = layoutPoster;
    this.layoutPraise = layoutPraise;
    this.layoutShare = layoutShare;
  }

  public abstract void setComment(@Nullable PostDetailViewObject comment);

  @Nullable
  public PostDetailViewObject getComment() {
    return mComment;
  }

  public abstract void setShowLike(@Nullable Boolean showLike);

  @Nullable
  public Boolean getShowLike() {
    return mShowLike;
  }

  public abstract void setShowCollect(@Nullable Boolean showCollect);

  @Nullable
  public Boolean getShowCollect() {
    return mShowCollect;
  }

  public abstract void setShowShare(@Nullable Boolean showShare);

  @Nullable
  public Boolean getShowShare() {
    return mShowShare;
  }

  public abstract void setViewModel(@Nullable PostDetailViewModel viewModel);

  @Nullable
  public PostDetailViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPostDetailIncludeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostDetailIncludeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's component straight to inflateInternal; this component-taking form is
    // marked deprecated.
    return ViewDataBinding.<ActivityPostDetailIncludeInputBinding>inflateInternal(inflater, LayoutRes.activity_post_detail_include_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostDetailIncludeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPostDetailIncludeInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Never attaches: the layout is inflated with no parent, so the caller adds the root itself.
    return ViewDataBinding.<ActivityPostDetailIncludeInputBinding>inflateInternal(inflater, LayoutRes.activity_post_detail_include_input, null, false, component);
  }

  public static ActivityPostDetailIncludeInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPostDetailIncludeInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_post_detail_include_input.
    return (ActivityPostDetailIncludeInputBinding)bind(component, view, LayoutRes.activity_post_detail_include_input);
  }
}
