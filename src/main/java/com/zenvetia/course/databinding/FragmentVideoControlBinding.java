/*
 * Declares the fields and factory methods for a binding over the fragment_video_control layout:
 * its plain views, four nested bindings for included layouts, and the VideoControlViewModel
 * variable. Instances come from the static inflate and bind methods. Each of these ends in
 * ViewDataBinding's inflateInternal or bind with this layout id, using DataBindingUtil's default
 * component when none is given. The subclass FragmentVideoControlBindingImpl fills the fields and
 * implements setVmodel, which stores the model in mVmodel and schedules a rebind.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvetia.course.CourseLayouts;
import com.zenvetia.course.ui.video.fragvideo.VideoControlViewModel;

public abstract class FragmentVideoControlBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout barrageLl;

  @NonNull
  public final RecyclerView fvCardView;

  @NonNull
  public final IncludeVideoControlBottomBinding includeBottom;

  @NonNull
  public final IncludeVideoProgressBinding includeProgress;

  @NonNull
  public final IncludeVideoControlUpBinding includeUp;

  @NonNull
  public final ImageView ivBarrageIcon;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final ImageView screenshotsIcon;

  @NonNull
  public final ViewScreenshotsBinding screenshotsview;

  @NonNull
  public final SeekBar seekbarBottom;

  @NonNull
  public final TextView tvSendBarrageTips;

  @Bindable
  protected VideoControlViewModel mVmodel;

  protected FragmentVideoControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout barrageLl, RecyclerView fvCardView,
      IncludeVideoControlBottomBinding includeBottom, IncludeVideoProgressBinding includeProgress,
      IncludeVideoControlUpBinding includeUp, ImageView ivBarrageIcon, ImageView ivGiftIcon,
      ImageView screenshotsIcon, ViewScreenshotsBinding screenshotsview, SeekBar seekbarBottom,
      TextView tvSendBarrageTips) {
    // _localFieldCount is the number of observable slots the subclass tracks;
    // FragmentVideoControlBindingImpl passes 8.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrageLl = barrageLl;
    this.fvCardView = fvCardView;
    this.includeBottom = includeBottom;
    // Each nested binding is registered as contained right after its field is set, which ties it
    // to this binding as its parent. The plain views need no such step.
    setContainedBinding(this.includeBottom);
    this.includeProgress = includeProgress;
    setContainedBinding(this.includeProgress);
    this.includeUp = includeUp;
    setContainedBinding(this.includeUp);
    this.ivBarrageIcon = ivBarrageIcon;
    this.ivGiftIcon = ivGiftIcon;
    this.screenshotsIcon = screenshotsIcon;
    this.screenshotsview = screenshotsview;
    setContainedBinding(this.screenshotsview);
    this.seekbarBottom = seekbarBottom;
    this.tvSendBarrageTips = tvSendBarrageTips;
  }

  /**
   * In FragmentVideoControlBindingImpl, the model set here is passed on to the bottom, progress
   * and up bindings on the next pass, but not to screenshotsview.
   */
  public abstract void setVmodel(@Nullable VideoControlViewModel vmodel);

  @Nullable
  public VideoControlViewModel getVmodel() {
    return mVmodel;
  }

  @NonNull
  public static FragmentVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentVideoControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Returns the binding created for the inflated layout. attachToParent is passed through, so
    // the root is added to parent only when it is true.
    return ViewDataBinding.<FragmentVideoControlBinding>inflateInternal(inflater, CourseLayouts.fragment_video_control, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static FragmentVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoControlBinding>inflateInternal(inflater, CourseLayouts.fragment_video_control, null, false, component);
  }

  @Deprecated
  public static FragmentVideoControlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_video_control, so the binding found for
    // it is of this type.
    return (FragmentVideoControlBinding)bind(component, view, CourseLayouts.fragment_video_control);
  }
}
