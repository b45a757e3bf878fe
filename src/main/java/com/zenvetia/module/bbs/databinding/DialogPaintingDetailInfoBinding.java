/*
 * Declares the data-binding surface for the painting detail info dialog: one public final field
 * per view that the layout exposes, plus a bindable view-model slot. Callers get an instance in
 * one of two ways: inflate the layout resource through the static inflate overloads, or attach to
 * an already inflated view with bind. Every overload ends in a ViewDataBinding helper that returns
 * the concrete binding for this layout. After that, setViewModel supplies the
 * NewPaintingDetailFragmentViewModel whose input text and visibility values the concrete class
 * keeps in step with the views.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.zenvetia.calligraphy.base.KeyboardConstraintLayout;
import com.zenvetia.calligraphy.ui.bbs.painting.InterceptKeyboardOutsideTouchLayout;
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailFragmentViewModel;

import app.resources.LayoutRes;

public abstract class DialogPaintingDetailInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnClear;

  @NonNull
  public final TextView btnUpload;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final View indicatorComment;

  @NonNull
  public final View indicatorCopy;

  @NonNull
  public final View indicatorInfo;

  @NonNull
  public final View indicatorPraise;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ConstraintLayout layoutInput;

  @NonNull
  public final InterceptKeyboardOutsideTouchLayout layoutOutsideTouch;

  @NonNull
  public final KeyboardConstraintLayout layoutKeyboard;

  @NonNull
  public final ConstraintLayout layoutTab;

  @NonNull
  public final HorizontalScrollView svTab;

  @NonNull
  public final TextView tvTabComment;

  @NonNull
  public final TextView tvTabCopy;

  @NonNull
  public final TextView tvTabInfo;

  @NonNull
  public final TextView tvTabPraise;

  @NonNull
  public final View viewMask;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Read by the concrete class whenever it rebinds; change it through setViewModel, which also
   * marks the binding dirty and schedules the rebind.
   */
  @Bindable
  protected NewPaintingDetailFragmentViewModel viewModel;

  /**
   * Receives views that have already been resolved from the inflated hierarchy and stores each in
   * its field; the first three arguments go straight to ViewDataBinding, where _localFieldCount
   * sizes the table of observed fields.
   */
  protected DialogPaintingDetailInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClear, TextView btnUpload, AppCompatEditText etInput, View indicatorComment,
      View indicatorCopy, View indicatorInfo, View indicatorPraise, ImageView ivClear,
      ConstraintLayout layoutInput, InterceptKeyboardOutsideTouchLayout layoutOutsideTouch,
      KeyboardConstraintLayout layoutKeyboard, ConstraintLayout layoutTab,
      HorizontalScrollView svTab, TextView tvTabComment, TextView tvTabCopy, TextView tvTabInfo,
      TextView tvTabPraise, View viewMask, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnUpload = btnUpload;
    this.etInput = etInput;
    this.indicatorComment = indicatorComment;
    this.indicatorCopy = indicatorCopy;
    this.indicatorInfo = indicatorInfo;
    this.indicatorPraise = indicatorPraise;
    this.ivClear = ivClear;
    this.layoutInput = layoutInput;
    this.layoutOutsideTouch = layoutOutsideTouch;
    this.layoutKeyboard = layoutKeyboard;
    this.layoutTab = layoutTab;
    this.svTab = svTab;
    this.tvTabComment = tvTabComment;
    this.tvTabCopy = tvTabCopy;
    this.tvTabInfo = tvTabInfo;
    this.tvTabPraise = tvTabPraise;
    this.viewMask = viewMask;
    this.viewPager = viewPager;
  }

  /**
   * A null view model is accepted; the concrete class then binds every dependent view from null
   * values.
   */
  public abstract void setViewModel(@Nullable NewPaintingDetailFragmentViewModel viewModel);

  @NonNull
  public static DialogPaintingDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so this is the overload to call unless a specific
    // component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaintingDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters during inflation, and the
    // returned root view is not added to it.
    return ViewDataBinding.<DialogPaintingDetailInfoBinding>inflateInternal(inflater, LayoutRes.dialog_painting_detail_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPaintingDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the root-less overload below, but with the default binding component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPaintingDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<DialogPaintingDetailInfoBinding>inflateInternal(inflater, LayoutRes.dialog_painting_detail_info, null, false, component);
  }

  public static DialogPaintingDetailInfoBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPaintingDetailInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must already be the root of this layout; the library call returns a general
    // binding, hence the cast to this type.
    return (DialogPaintingDetailInfoBinding)bind(component, view, LayoutRes.dialog_painting_detail_info);
  }
}
