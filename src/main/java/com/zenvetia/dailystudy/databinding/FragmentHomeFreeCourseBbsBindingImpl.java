package com.zenvetia.dailystudy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.zenvetia.dailystudy.bbs.HomeFreeCourseFragment;

/**
 * Binds the fragment: the city label shows fragment.cityName (observed, local field 0) and opens
 * the city picker when tapped.
 */
public class FragmentHomeFreeCourseBbsBindingImpl extends FragmentHomeFreeCourseBbsBinding {
  /** Set by a new fragment or a change of its city name; cleared when the views are bound. */
  private boolean dirty = true;

  public FragmentHomeFreeCourseBbsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 1);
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
    return false;
  }

  @Override
  public void setFragment(@Nullable HomeFreeCourseFragment fragment) {
    mFragment = fragment;
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    dirty = true;
    return true;
  }

  @Override
  protected void executeBindings() {
    dirty = false;
    final HomeFreeCourseFragment fragment = mFragment;
    ObservableField<String> cityName = fragment == null ? null : fragment.cityName;
    updateRegistration(0, cityName);
    tvCityName.setText(cityName == null ? null : cityName.get());
    tvCityName.setOnClickListener(fragment == null ? null : v -> fragment.openCityPicker());
  }
}
