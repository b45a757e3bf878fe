/*
 * Declares the data-binding class for activity_order_detail. Five fields hold the bindings of its
 * included layouts, and two bindable variables carry the view model and the order entity. The
 * setters are abstract: ActivityOrderDetailBindingImpl stores the value and, for the entity, asks
 * for a rebind that copies the entity's fields into the included views. Instances come from
 * inflate or bind, which go through ViewDataBinding and the default binding component.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zenvetia.dailystudy.usercenter.ui.order.MyOrderDetailEntity;
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailViewModel;
import com.zenvetia.module.dailylogic.R;

/**
 * Data binding of layout activity_order_detail: the paid order's header, summary card, teacher card, order card and
 * bottom bar, bound to the order (entity) and the page's view model.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final IncludeOrderDetailToolbarBinding header;

  @NonNull
  public final IncludeOrderDetailTopcardBinding topCard;

  @NonNull
  public final IncludeOrderDetailTeacherBinding userInfo;

  @NonNull
  public final IncludeOrderDetailCard2Binding includeCard2;

  @NonNull
  public final IncludeOrderDetailDowncardBinding bottom;

  @Bindable
  protected OrderDetailViewModel mViewModel;

  @Bindable
  protected MyOrderDetailEntity mEntity;

  /**
   * The generated subclass calls this with each included binding already bound from the root.
   * _localFieldCount goes to ViewDataBinding, which uses it to size its table of observed fields;
   * the shown subclass passes 0.
   */
  protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeOrderDetailToolbarBinding header, IncludeOrderDetailTopcardBinding topCard,
      IncludeOrderDetailTeacherBinding userInfo, IncludeOrderDetailCard2Binding includeCard2,
      IncludeOrderDetailDowncardBinding bottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.topCard = topCard;
    this.userInfo = userInfo;
    this.includeCard2 = includeCard2;
    this.bottom = bottom;
  }

  public abstract void setViewModel(@Nullable OrderDetailViewModel viewModel);

  /**
   * Returns the last value passed to setViewModel, or null before any call.
   */
  @Nullable
  public OrderDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setEntity(@Nullable MyOrderDetailEntity entity);

  @Nullable
  public MyOrderDetailEntity getEntity() {
    return mEntity;
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaching to root is handled inside inflateInternal, not by a separate addView as in the
    // view-binding classes.
    return ViewDataBinding.<ActivityOrderDetailBinding>inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return (ActivityOrderDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_order_detail);
  }
}
