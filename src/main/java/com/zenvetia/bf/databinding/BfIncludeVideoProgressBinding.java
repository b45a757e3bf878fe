/*
 * Gives typed creation for the layout Layout2.bf_include_video_progress, which exposes no views as
 * fields. inflate builds the layout and bind wraps an existing view. The short overloads add
 * DataBindingUtil's default component and forward to the component-taking forms, which pass the
 * layout id to ViewDataBinding. The protected constructor only forwards the component, root and
 * observed-field count to the parent.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources2.Layout2;

/**
 * The progress shown while the video is dragged; it binds no view.
 */
public abstract class BfIncludeVideoProgressBinding extends ViewDataBinding {
  protected BfIncludeVideoProgressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // With no view fields to fill, the parent's setup is the whole of construction.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BfIncludeVideoProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BfIncludeVideoProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root only when attachToRoot is true; otherwise the returned root view is left
    // for the caller to place.
    return ViewDataBinding.<BfIncludeVideoProgressBinding>inflateInternal(inflater, Layout2.bf_include_video_progress, root, attachToRoot, component);
  }

  @NonNull
  public static BfIncludeVideoProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BfIncludeVideoProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attach give a detached root view.
    return ViewDataBinding.<BfIncludeVideoProgressBinding>inflateInternal(inflater, Layout2.bf_include_video_progress, null, false, component);
  }

  public static BfIncludeVideoProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BfIncludeVideoProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the inherited bind which binding to build for the view.
    return (BfIncludeVideoProgressBinding)bind(component, view, Layout2.bf_include_video_progress);
  }
}
