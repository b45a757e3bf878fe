/*
 * Declares the typed view fields for the VIP course detail header layout and the static entry
 * points that create a binding for it, leaving the expression logic to a concrete subclass. Every
 * inflate overload ends in inflateInternal with CourseLayouts.headview_vip_course_detail. bind
 * hands an existing view to ViewDataBinding.bind with the same layout ID. Overloads without a
 * component use DataBindingUtil.getDefaultComponent.
 */
package com.zenvetia.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.course.CourseLayouts;

public abstract class HeadviewVipCourseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowVipCourseDetail;

  @NonNull
  public final ImageView ivBacGoodVipCourseDetail;

  @NonNull
  public final TextView tvCoursePackageName;

  @NonNull
  public final TextView tvHintVipCourseDetail;

  @NonNull
  public final TextView tvScoreGetVipCourseDetail;

  @NonNull
  public final TextView tvScoreVipCourseDetail;

  /**
   * A separate field from tvScoreVipCourseDetail; the two names differ only in the case of one
   * letter, so check which one is meant.
   */
  @NonNull
  public final TextView tvScoreVipcourseDetail;

  @NonNull
  public final View vDividerVipCourseDetail;

  @NonNull
  public final View vStudyReport;

  /**
   * Protected so only a concrete subclass creates instances, passing views it has already looked
   * up; _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected HeadviewVipCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowVipCourseDetail, ImageView ivBacGoodVipCourseDetail,
      TextView tvCoursePackageName, TextView tvHintVipCourseDetail, TextView tvScoreGetVipCourseDetail,
      TextView tvScoreVipCourseDetail, TextView tvScoreVipcourseDetail,
      View vDividerVipCourseDetail, View vStudyReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowVipCourseDetail = arrowVipCourseDetail;
    this.ivBacGoodVipCourseDetail = ivBacGoodVipCourseDetail;
    this.tvCoursePackageName = tvCoursePackageName;
    this.tvHintVipCourseDetail = tvHintVipCourseDetail;
    this.tvScoreGetVipCourseDetail = tvScoreGetVipCourseDetail;
    this.tvScoreVipCourseDetail = tvScoreVipCourseDetail;
    this.tvScoreVipcourseDetail = tvScoreVipcourseDetail;
    this.vDividerVipCourseDetail = vDividerVipCourseDetail;
    this.vStudyReport = vStudyReport;
  }

  @NonNull
  public static HeadviewVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HeadviewVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root; with a null root and false, the
    // header stays detached for the caller to place.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeadviewVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeadviewVipCourseDetailBinding>inflateInternal(inflater, CourseLayouts.headview_vip_course_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static HeadviewVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeadviewVipCourseDetailBinding>inflateInternal(inflater, CourseLayouts.headview_vip_course_detail, null, false, component);
  }

  public static HeadviewVipCourseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeadviewVipCourseDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned object is whatever ViewDataBinding.bind builds for this layout ID, cast to this
    // abstract type.
    return (HeadviewVipCourseDetailBinding)bind(component, view, CourseLayouts.headview_vip_course_detail);
  }
}
