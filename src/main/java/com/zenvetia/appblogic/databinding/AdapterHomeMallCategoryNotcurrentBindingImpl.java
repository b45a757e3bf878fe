/*
 * Implements the binding for an unselected first-level category row. The constructor takes the
 * root and a text view from mapBindings by their tags, and each pass writes the category's display
 * name into the text view. setC and invalidateAll set bits in mDirtyFlags and request a rebind.
 * The library then calls executeBindings, which swaps the bits out under the lock before reading
 * the category.
 */
package com.zenvetia.appblogic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;

/**
 * Binds a first-level mall category that is not selected: the root and the category's name,
 * found by their binding tags, like AdapterHomeMallCategoryCurrentBindingImpl without the
 * second-category layout.
 */
public class AdapterHomeMallCategoryNotcurrentBindingImpl extends AdapterHomeMallCategoryNotcurrentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null: no view is found by id, only by binding tag.
   */
  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds = null;
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  // Bit 0x1: the category changed; bit 0x2: everything must be rebound.
  private long mDirtyFlags = -1L;

  public AdapterHomeMallCategoryNotcurrentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the root at 0 and the text view at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private AdapterHomeMallCategoryNotcurrentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: nothing observable is watched, which is why onFieldChange returns false.
    super(bindingComponent, root, 0);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    // Leaves 0x2 pending, so the first pass sets the text even while the category is null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first pass, and again after each setC until the next one.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    if (BindingIds.c == variableId) {
      setC((com.zenvetia.mall.home.MallFirstCategoryDataObject) variable);
      return true;
    }
    // Other ids are not used by this layout; false tells the caller so.
    return false;
  }

  @Override
  public void setC(@Nullable com.zenvetia.mall.home.MallFirstCategoryDataObject C) {
    this.mC = C;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.c);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenvetia.mall.home.MallFirstCategoryDataObject c = mC;
    // Example: after construction the flags are 0x2, which matches 0x3, so the text binds; with a
    // null category it is set to null and shows empty.
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1,
          c != null ? c.getFirstShowName() : null);
    }
  }
}
