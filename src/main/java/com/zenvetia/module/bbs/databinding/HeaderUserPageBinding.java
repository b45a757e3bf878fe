/*
 * Declares the data-bound header for a user page. It exposes typed fields for the avatar and cover
 * images, several layouts, text views for the nickname, bio and three counts, and a vips view, all
 * taken from the mapped binding array. The profile object is held in one bindable field and set
 * through an abstract setter that a concrete subclass implements. Every inflate and bind helper
 * leads into ViewDataBinding with the header_user_page layout, using DataBindingUtil's default
 * component unless one is given.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.calligraphy.base.view.UserVipsView;
import com.zenvetia.calligraphy.ui.bbs.user.UserPageProfileViewObject;

import app.resources.LayoutRes;

public abstract class HeaderUserPageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView bio;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final TextView fansCount;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final UserVipsView vipsView;

  @Bindable
  protected UserPageProfileViewObject mUserPageInfo;

  /**
   * _localFieldCount tells the base class how many observable slots to track, and the subclass
   * supplies that value. The view arguments must be passed in the order the subclass pulls them
   * from its bindings array.
   */
  protected HeaderUserPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar, ImageView cover, LinearLayout infoLayout, FrameLayout container,
      LinearLayout statsLayout, LinearLayout actionLayout, TextView nickname, TextView bio,
      TextView followCount, TextView fansCount, TextView likeCount, UserVipsView vipsView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.cover = cover;
    this.infoLayout = infoLayout;
    this.container = container;
    this.statsLayout = statsLayout;
    this.actionLayout = actionLayout;
    this.nickname = nickname;
    this.bio = bio;
    this.followCount = followCount;
    this.fansCount = fansCount;
    this.likeCount = likeCount;
    this.vipsView = vipsView;
  }

  /**
   * The binding itself decides how the profile maps onto the views. Callers only set it, and the
   * change shows up on the next binding pass.
   */
  public abstract void setUserPageInfo(@Nullable UserPageProfileViewObject userPageInfo);

  @NonNull
  public static HeaderUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot requires a non-null root. The work of choosing the concrete binding
    // class for the layout is done in inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HeaderUserPageBinding>inflateInternal(inflater, LayoutRes.header_user_page, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderUserPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HeaderUserPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent-derived layout params until the
    // caller adds it somewhere.
    return ViewDataBinding.<HeaderUserPageBinding>inflateInternal(inflater, LayoutRes.header_user_page, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated header_user_page layout, because
   * bindWithComponent binds it against that layout id.
   */
  public static HeaderUserPageBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderUserPageBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding created for the view, cast to this abstract type. The non-deprecated
    // bind supplies the default component.
    return (HeaderUserPageBinding)bind(component, view, LayoutRes.header_user_page);
  }
}
