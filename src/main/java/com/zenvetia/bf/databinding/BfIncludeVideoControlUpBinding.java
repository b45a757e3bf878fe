/*
 * Holds the four image buttons of the video control's top bar and offers static creation. inflate
 * builds Layout2.bf_include_video_control_up and wraps it, while bind wraps an already inflated
 * view. The one- and three-argument inflate and the one-argument bind supply DataBindingUtil's
 * default component and forward to the overloads that take a component, which hand the layout id
 * to ViewDataBinding. The protected constructor is the only place the fields are set.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources2.Layout2;

/**
 * The top bar of the video controls: replay, more, key points and picture-in-picture.
 */
public abstract class BfIncludeVideoControlUpBinding extends ViewDataBinding {
  /**
   * All four fields share the ImageView type, so only the argument order in the constructor ties
   * each one to its view.
   */
  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPip;

  @NonNull
  public final ImageView ivPoint;

  @NonNull
  public final ImageView ivReplay;

  protected BfIncludeVideoControlUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMore,
      ImageView ivPip,
      ImageView ivPoint,
      ImageView ivReplay) {
    // The parent is set up with the root and the observed-field count before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMore = ivMore;
    this.ivPip = ivPip;
    this.ivPoint = ivPoint;
    this.ivReplay = ivReplay;
  }

  @NonNull
  public static BfIncludeVideoControlUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BfIncludeVideoControlUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the returned root view stays detached and the caller must add it.
    return ViewDataBinding.<BfIncludeVideoControlUpBinding>inflateInternal(inflater, Layout2.bf_include_video_control_up, root, attachToRoot, component);
  }

  @NonNull
  public static BfIncludeVideoControlUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BfIncludeVideoControlUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent and no attach, so the caller must add the root view itself.
    return ViewDataBinding.<BfIncludeVideoControlUpBinding>inflateInternal(inflater, Layout2.bf_include_video_control_up, null, false, component);
  }

  public static BfIncludeVideoControlUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BfIncludeVideoControlUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, so the view must be the root of
    // bf_include_video_control_up.
    return (BfIncludeVideoControlUpBinding)bind(component, view, Layout2.bf_include_video_control_up);
  }
}
