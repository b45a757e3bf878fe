/*
 * Implements the deposit binding with a single dirty flag. bindEntity and invalidateAll set the
 * flag and ask for a rebind, and executeBindings clears it and copies the deposit's fields into
 * the two cards. No observable fields are tracked, so later changes inside the same deposit object
 * reach the views only through another bindEntity or invalidateAll.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.zenvetia.dailystudy.usercenter.ui.order.DepositDetailEntity;
import com.zenvetia.module.dailylogic.R;
import pricing.PriceFormatter;

/** Binds the deposit: its status, course and amount on the top card, its number and payment time on the order card. */
public class ActivityDepositDetailBindingImpl extends ActivityDepositDetailBinding {
  /** Set by each change of the deposit; cleared when the views are bound. */
  private boolean dirty = true;

  public ActivityDepositDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A field count of 0 means no observable fields are watched; each include binding is built
    // from the container found under its id.
    super(bindingComponent, root, 0,
        IncludeDepositeDetailToolbarBinding.bind(root.findViewById(R.id.include_toolbar)),
        IncludeDepositeDetailTopcardBinding.bind(root.findViewById(R.id.include_detail_topcard)),
        IncludeDepositeDetailDowncardBinding.bind(root.findViewById(R.id.include_detail_downcard)));
    // The root's tag is cleared and then set to mark the root as bound by this binding.
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    dirty = true;
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return dirty;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are accepted by id, so the deposit can be set only through bindEntity.
    return false;
  }

  @Override
  public void bindEntity(@Nullable DepositDetailEntity entity) {
    mEntity = entity;
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Cleared first, so the flag reads false even when no deposit is set; in that case the views
    // keep whatever text they had.
    dirty = false;
    DepositDetailEntity entity = mEntity;
    if (entity == null) {
      return;
    }
    topCard.statusText.setText(entity.getStatusDesc());
    topCard.itemNameText.setText(entity.getItemName());
    // A null amount shows empty text; otherwise the formatted amount follows the ¥ sign.
    topCard.amountText.setText(entity.getDepositAmount() == null ? "" : "\u00a5" + PriceFormatter.format(entity.getDepositAmount()));
    orderInfo.depositNoText.setText(entity.getDepositNo());
    orderInfo.payTimeText.setText(entity.getPayTime());
  }
}
