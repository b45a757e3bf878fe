/*
 * Declares the data-bound header for a post detail page: view fields for an ad view, a course
 * block, titles, counts and an avatar overlay, plus three nested include bindings. Two bindable
 * variables, the post detail object and the view model, are set through abstract setters that a
 * concrete subclass implements. The static inflate and bind helpers all hand over to
 * ViewDataBinding, which builds the concrete binding registered for the header_post_detail layout.
 * The overloads without a component use DataBindingUtil's default component.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.calligraphy.base.view.AvatarOverlayView;
import com.zenvetia.calligraphy.ui.bbs.advertise.ADView;
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel;
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject;

import app.resources.LayoutRes;

public abstract class HeaderPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final ADView adView;

  /**
   * Written only by the subclass setter and read when bindings execute; null is accepted and
   * forwarded as is.
   */
  @Bindable
  protected PostDetailViewObject postDetailInfo;

  @Bindable
  protected PostDetailViewModel viewModel;

  /**
   * The binding of an included layout rather than a View. Its own views are reached through this
   * object, and it receives the post detail during each rebind.
   */
  @NonNull
  public final IncludeHeaderPostDetailContentBinding contentInclude;

  @NonNull
  public final ImageFilterView courseAvatar;

  @NonNull
  public final ConstraintLayout courseLayout;

  @NonNull
  public final TextView courseFetch;

  @NonNull
  public final TextView courseInfo;

  @NonNull
  public final TextView courseTeacher;

  @NonNull
  public final TextView signCount;

  @NonNull
  public final TextView title;

  @NonNull
  public final AvatarOverlayView avatarOverlay;

  @NonNull
  public final IncludeHeaderPostDetailTabBinding tabInclude;

  @NonNull
  public final IncludeHeaderPostDetailUserBinding userInclude;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the concrete
   * subclass passes the count it watches. Every view argument comes from the mapped binding array,
   * so the order here must match the order in which the subclass passes them.
   */
  protected HeaderPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ADView adView, IncludeHeaderPostDetailContentBinding contentInclude,
      IncludeHeaderPostDetailTabBinding tabInclude, IncludeHeaderPostDetailUserBinding userInclude,
      ImageFilterView courseAvatar, ConstraintLayout courseLayout, TextView courseFetch,
      TextView courseInfo, TextView courseTeacher, TextView signCount, TextView title,
      AvatarOverlayView avatarOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.contentInclude = contentInclude;
    this.tabInclude = tabInclude;
    this.userInclude = userInclude;
    this.courseAvatar = courseAvatar;
    this.courseLayout = courseLayout;
    this.courseFetch = courseFetch;
    this.courseInfo = courseInfo;
    this.courseTeacher = courseTeacher;
    this.signCount = signCount;
    this.title = title;
    this.avatarOverlay = avatarOverlay;
  }

  /**
   * Implementations store the value, mark it dirty and schedule a rebind, so views update on the
   * next binding pass rather than right away.
   */
  public abstract void setPostDetailInfo(@Nullable PostDetailViewObject postDetailInfo);

  public abstract void setViewModel(@Nullable PostDetailViewModel viewModel);

  @NonNull
  public static HeaderPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates header_post_detail and returns the binding that the data binding
    // mapper associates with that layout. It is cast to this abstract type.
    return ViewDataBinding.<HeaderPostDetailBinding>inflateInternal(inflater, LayoutRes.header_post_detail, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderPostDetailBinding>inflateInternal(inflater, LayoutRes.header_post_detail, null, false, component);
  }

  /**
   * Binds an already inflated view. It must come from the header_post_detail layout, because the
   * layout id is passed to bind below.
   */
  public static HeaderPostDetailBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderPostDetailBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Marked @Deprecated. The non-deprecated bind reaches it with the default component, and the
    // result is cast down to this type.
    return (HeaderPostDetailBinding)bind(component, view, LayoutRes.header_post_detail);
  }
}
