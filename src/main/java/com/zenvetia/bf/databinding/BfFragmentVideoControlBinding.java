/*
 * Declares the data-binding holder for the video control layout: one public field per view with an
 * id, the three included layouts as nested bindings, and a bindable view model slot. The
 * constructor only stores views that a subclass has already found, and setViewModel is left
 * abstract for the subclass that performs the binding. The inflate and bind methods all go through
 * ViewDataBinding with the layout id Layout2.bf_fragment_video_control. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.zenvetia.bf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.resources2.Layout2;
import com.airbnb.lottie.LottieAnimationView;
import com.zenvetia.bf.view.BFCourseGoodsCardView;
import com.zenvetia.bf.vm.BFVideoControlViewModel;

/**
 * The controls over the free-course video: the top and bottom bars, the side menu (notes, screenshot), the barrage, the goods cards and the deposit of the landscape view.
 */
public abstract class BfFragmentVideoControlBinding extends ViewDataBinding {
  @NonNull
  public final BFCourseGoodsCardView cardViewLand;

  @NonNull
  public final ConstraintLayout clBuyDepositLand;

  @NonNull
  public final ConstraintLayout clDepositLand;

  @NonNull
  public final ConstraintLayout clLandscape;

  @NonNull
  public final ConstraintLayout clScreenshot;

  @NonNull
  public final ImageView courseGoodsEntry;

  @NonNull
  public final RecyclerView fvCardView;

  /**
   * Nested holder for an included layout. It is bound together with this one rather than looked up
   * as a plain View.
   */
  @NonNull
  public final BfIncludeVideoControlBottomBinding includeBottom;

  @NonNull
  public final BfIncludeLandVideoControlBottomBinding includeLand;

  @NonNull
  public final BfIncludeVideoControlUpBinding includeTop;

  @NonNull
  public final ImageView ivBarrageSwitch;

  @NonNull
  public final ImageView ivCourseGoodsPoint;

  @NonNull
  public final ImageView ivNote;

  @NonNull
  public final ImageView ivNoteSecond;

  @NonNull
  public final ImageView ivScreenshot;

  @NonNull
  public final ImageView ivScreenshotClose;

  @NonNull
  public final ImageView ivScreenshotTipArrow;

  @NonNull
  public final ImageView ivSendBarrage;

  @NonNull
  public final ImageView ivViewAllCourse;

  @NonNull
  public final LinearLayout llSideMenu;

  @NonNull
  public final LottieAnimationView lottieDepositBuyLand;

  @NonNull
  public final LottieAnimationView lottieDepositLand;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView rvBarrage;

  @NonNull
  public final TextView tvBuyDepositLand;

  @NonNull
  public final TextView tvDepositLand;

  @NonNull
  public final TextView tvQuickTip;

  @NonNull
  public final TextView tvQuotaLand;

  @NonNull
  public final TextView tvScreenshotTip;

  /**
   * Holds whatever the last setViewModel call stored, and null before any call. It is protected so
   * the subclass can write it while callers read it through getViewModel.
   */
  @Bindable
  protected BFVideoControlViewModel mViewModel;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields the subclass can
   * track. The view arguments are stored as given, so their order must match the order in which
   * the subclass passes them.
   */
  protected BfFragmentVideoControlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BFCourseGoodsCardView cardViewLand,
      ConstraintLayout clBuyDepositLand,
      ConstraintLayout clDepositLand,
      ConstraintLayout clLandscape,
      ConstraintLayout clScreenshot,
      ImageView courseGoodsEntry,
      RecyclerView fvCardView,
      BfIncludeVideoControlBottomBinding includeBottom,
      BfIncludeLandVideoControlBottomBinding includeLand,
      BfIncludeVideoControlUpBinding includeTop,
      ImageView ivBarrageSwitch,
      ImageView ivCourseGoodsPoint,
      ImageView ivNote,
      ImageView ivNoteSecond,
      ImageView ivScreenshot,
      ImageView ivScreenshotClose,
      ImageView ivScreenshotTipArrow,
      ImageView ivSendBarrage,
      ImageView ivViewAllCourse,
      LinearLayout llSideMenu,
      LottieAnimationView lottieDepositBuyLand,
      LottieAnimationView lottieDepositLand,
      RelativeLayout rootLayout,
      RecyclerView rvBarrage,
      TextView tvBuyDepositLand,
      TextView tvDepositLand,
      TextView tvQuickTip,
      TextView tvQuotaLand,
      TextView tvScreenshotTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewLand = cardViewLand;
    this.clBuyDepositLand = clBuyDepositLand;
    this.clDepositLand = clDepositLand;
    this.clLandscape = clLandscape;
    this.clScreenshot = clScreenshot;
    this.courseGoodsEntry = courseGoodsEntry;
    this.fvCardView = fvCardView;
    this.includeBottom = includeBottom;
    this.includeLand = includeLand;
    this.includeTop = includeTop;
    this.ivBarrageSwitch = ivBarrageSwitch;
    this.ivCourseGoodsPoint = ivCourseGoodsPoint;
    this.ivNote = ivNote;
    this.ivNoteSecond = ivNoteSecond;
    this.ivScreenshot = ivScreenshot;
    this.ivScreenshotClose = ivScreenshotClose;
    this.ivScreenshotTipArrow = ivScreenshotTipArrow;
    this.ivSendBarrage = ivSendBarrage;
    this.ivViewAllCourse = ivViewAllCourse;
    this.llSideMenu = llSideMenu;
    this.lottieDepositBuyLand = lottieDepositBuyLand;
    this.lottieDepositLand = lottieDepositLand;
    this.rootLayout = rootLayout;
    this.rvBarrage = rvBarrage;
    this.tvBuyDepositLand = tvBuyDepositLand;
    this.tvDepositLand = tvDepositLand;
    this.tvQuickTip = tvQuickTip;
    this.tvQuotaLand = tvQuotaLand;
    this.tvScreenshotTip = tvScreenshotTip;
  }

  /**
   * Abstract: the subclass stores the model, marks it dirty and schedules a rebind. Setting it
   * through setVariable reaches the same method.
   */
  public abstract void setViewModel(@Nullable BFVideoControlViewModel viewModel);

  @Nullable
  public BFVideoControlViewModel getViewModel() {
    // Returns the stored reference only. Whether views show its data depends on the subclass
    // having rebound.
    return mViewModel;
  }

  @NonNull
  public static BfFragmentVideoControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so calling this equals calling the deprecated overload with
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BfFragmentVideoControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding object that the data
    // binding library associates with that layout, cast to this type.
    return ViewDataBinding.<BfFragmentVideoControlBinding>inflateInternal(inflater, Layout2.bf_fragment_video_control, root, attachToRoot, component);
  }

  @NonNull
  public static BfFragmentVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BfFragmentVideoControlBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the root view is returned detached.
    return ViewDataBinding.<BfFragmentVideoControlBinding>inflateInternal(inflater, Layout2.bf_fragment_video_control, null, false, component);
  }

  /**
   * The view must be the root of a bf_fragment_video_control layout. bind looks up the binding for
   * that layout id and casts it.
   */
  public static BfFragmentVideoControlBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BfFragmentVideoControlBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the layout id. The cast to this type
    // matches only when the layout id corresponds to this class.
    return (BfFragmentVideoControlBinding)bind(component, view, Layout2.bf_fragment_video_control);
  }
}
