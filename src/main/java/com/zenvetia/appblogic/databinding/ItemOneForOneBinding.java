/*
 * Declares the view fields and the bindable ForecastType value for layout item_one_for_one, and
 * provides factories that build the concrete binding. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout ID, and bind goes through ViewDataBinding.bind.
 * The overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 * Subclasses receive the views through the protected constructor and decide how data reaches them.
 */
package com.zenvetia.appblogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.dailystudy.usercenter.ui.main.find.ForecastType;

import app.res.LayoutIds;

public abstract class ItemOneForOneBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View itemBackground;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView secondaryText;

  /**
   * Held here, but written by the implementation's setData. That setter marks it dirty and
   * notifies observers of BindingIds.item.
   */
  @Bindable
  protected ForecastType data;

  /**
   * _localFieldCount is the number of observable fields the base class tracks; the implementation
   * passes 0.
   */
  protected ItemOneForOneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, View itemBackground, TextView primaryText, ImageView iconView,
      TextView secondaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.itemBackground = itemBackground;
    this.primaryText = primaryText;
    this.iconView = iconView;
    this.secondaryText = secondaryText;
  }

  @NonNull
  public static ItemOneForOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOneForOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the ViewBinding classes alongside it, attachToParent is forwarded to inflateInternal
    // rather than handled with addView.
    return ViewDataBinding.<ItemOneForOneBinding>inflateInternal(inflater, LayoutIds.item_one_for_one, parent, attachToParent, component);
  }

  @NonNull
  public static ItemOneForOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemOneForOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is not attached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<ItemOneForOneBinding>inflateInternal(inflater, LayoutIds.item_one_for_one, null, false, component);
  }

  public static ItemOneForOneBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOneForOneBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout ID is cast to this type.
    return (ItemOneForOneBinding)ViewDataBinding.bind(component, view, LayoutIds.item_one_for_one);
  }
}
