/*
 * Holds typed references to the five views of the landscape bottom control bar and offers static
 * ways to get an instance. The inflate overloads build the layout
 * Layout2.bf_include_land_video_control_bottom and wrap it, and the bind overloads wrap a view
 * already inflated from that layout. Each short overload only fills in DataBindingUtil's default
 * component and forwards to its longer twin, which hands the work to ViewDataBinding. A concrete
 * subclass supplies the views through the protected constructor, so the public fields are set once
 * and never change.
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import app.resources2.Layout2;
import com.zenvetia.bf.view.BFVideoControlPrevAfterFragmentView;

/**
 * The bottom bar of the landscape video controls: the seek bar, the speed, the previous and next videos.
 */
public abstract class BfIncludeLandVideoControlBottomBinding extends ViewDataBinding {
  /**
   * afterView and prevView share one view type, so only the order of the constructor arguments
   * decides which is which; swapping them there swaps the two buttons.
   */
  @NonNull
  public final BFVideoControlPrevAfterFragmentView afterView;

  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final BFVideoControlPrevAfterFragmentView prevView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvSpeed;

  protected BfIncludeLandVideoControlBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BFVideoControlPrevAfterFragmentView afterView,
      ConstraintLayout clBottomBar,
      BFVideoControlPrevAfterFragmentView prevView,
      SeekBar seekBar,
      TextView tvSpeed) {
    // The parent must be set up first: it records the component, the root and the count of
    // observed fields before any view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.afterView = afterView;
    this.clBottomBar = clBottomBar;
    this.prevView = prevView;
    this.seekBar = seekBar;
    this.tvSpeed = tvSpeed;
  }

  @NonNull
  public static BfIncludeLandVideoControlBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BfIncludeLandVideoControlBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and adds it to root only when attachToRoot is true,
    // then returns the binding made for that layout.
    return ViewDataBinding.<BfIncludeLandVideoControlBottomBinding>inflateInternal(inflater, Layout2.bf_include_land_video_control_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static BfIncludeLandVideoControlBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BfIncludeLandVideoControlBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Works like the four-argument form with no parent and no attach, so the caller receives a
    // detached root view to place anywhere.
    return ViewDataBinding.<BfIncludeLandVideoControlBottomBinding>inflateInternal(inflater, Layout2.bf_include_land_video_control_bottom, null, false, component);
  }

  public static BfIncludeLandVideoControlBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BfIncludeLandVideoControlBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the inherited bind which binding class to build, and the view must come
    // from that layout for the cast to succeed.
    return (BfIncludeLandVideoControlBottomBinding)bind(component, view, Layout2.bf_include_land_video_control_bottom);
  }
}
