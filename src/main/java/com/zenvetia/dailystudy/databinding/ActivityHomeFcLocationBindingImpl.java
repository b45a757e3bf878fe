/*
 * Binds the province picker layout, which has no variables and no observed fields, so every
 * binding step does nothing.
 */
package com.zenvetia.dailystudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds activity_home_fc_location, which has no variables. */
public class ActivityHomeFcLocationBindingImpl extends ActivityHomeFcLocationBinding {

  public ActivityHomeFcLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 0 local fields, as nothing in this layout is observed.
    super(bindingComponent, root, 0);
    // The layout tag is cleared once the mapper has checked it, then setRootTag ties the root view
    // to this binding.
    root.setTag(null);
    setRootTag(root);
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // false tells the caller that no variable id belongs to this layout.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
