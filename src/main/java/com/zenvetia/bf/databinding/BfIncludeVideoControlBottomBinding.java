/*
 * Holds the seek bar and full-screen button of the portrait bottom bar and gives static ways to
 * obtain one. inflate builds Layout2.bf_include_video_control_bottom and wraps it, while bind
 * wraps a view already inflated from that layout. The short inflate and bind overloads only add
 * DataBindingUtil's default component and call their longer forms, which pass the layout id to
 * ViewDataBinding. Field values come from the subclass constructor and stay fixed for the
 * binding's life.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources2.Layout2;

/**
 * The bottom bar of the portrait video controls: the seek bar and the full-screen button.
 */
public abstract class BfIncludeVideoControlBottomBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ImageView videoFullScreen;

  protected BfIncludeVideoControlBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar seekBar,
      ImageView videoFullScreen) {
    // The parent is set up before the two view fields, using the local field count the subclass
    // passes.
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.videoFullScreen = videoFullScreen;
  }

  @NonNull
  public static BfIncludeVideoControlBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BfIncludeVideoControlBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the returned root view stays detached and the caller adds it
    // itself.
    return ViewDataBinding.<BfIncludeVideoControlBottomBinding>inflateInternal(inflater, Layout2.bf_include_video_control_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static BfIncludeVideoControlBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BfIncludeVideoControlBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the caller gets a detached root view.
    return ViewDataBinding.<BfIncludeVideoControlBottomBinding>inflateInternal(inflater, Layout2.bf_include_video_control_bottom, null, false, component);
  }

  public static BfIncludeVideoControlBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BfIncludeVideoControlBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding to build, so the view is expected to be the root of
    // bf_include_video_control_bottom.
    return (BfIncludeVideoControlBottomBinding)bind(component, view, Layout2.bf_include_video_control_bottom);
  }
}
