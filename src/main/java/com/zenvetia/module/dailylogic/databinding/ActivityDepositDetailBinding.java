/*
 * Declares the data-binding base for the deposit screen: three include bindings fixed at
 * construction and one bindable deposit that the subclass pushes into the views. bindEntity is the
 * setter, and getEntity returns what was last stored, or null before any call.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.zenvetia.dailystudy.usercenter.ui.order.DepositDetailEntity;

/** Data binding of layout activity_deposit_detail: the header, the deposit's card and its order card, bound to the deposit (entity). */
public abstract class ActivityDepositDetailBinding extends ViewDataBinding {
  @NonNull
  public final IncludeDepositeDetailToolbarBinding toolbar;

  @NonNull
  public final IncludeDepositeDetailTopcardBinding topCard;

  @NonNull
  public final IncludeDepositeDetailDowncardBinding orderInfo;

  /**
   * Stored by bindEntity and read in the subclass's executeBindings; null until first set.
   */
  @Bindable
  protected DepositDetailEntity mEntity;

  /**
   * localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivityDepositDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeDepositeDetailToolbarBinding toolbar, IncludeDepositeDetailTopcardBinding topCard,
      IncludeDepositeDetailDowncardBinding orderInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.topCard = topCard;
    this.orderInfo = orderInfo;
  }

  public abstract void bindEntity(@Nullable DepositDetailEntity entity);

  @Nullable
  public DepositDetailEntity getEntity() {
    return mEntity;
  }
}
