/*
 * Concrete binding that shows the first-level category's display name in a TextView and keeps the
 * layout's container view for the base class. Setting the category through setC or setVariable
 * marks a dirty bit and schedules a rebind. executeBindings later takes the flags under the lock,
 * clears them and writes the name. invalidateAll forces the same work without a new value. The
 * dirty flags are the only mutable state shared between the setters and the binding pass, so every
 * access to them holds this object's lock.
 */
package com.zenvetia.appblogic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.res.BindingIds;
import app.res.ViewIds;

public class AdapterHomeMallCategoryCurrentBindingImpl extends AdapterHomeMallCategoryCurrentBinding {

  /**
   * Null because this layout has no included layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps layout_second_category to slot 2 of the bindings array, matching the cast in the
    // private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.layout_second_category, 2);
  }
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;

  // Bit 0x1: the category changed; bit 0x2: everything must be rebound.
  private long mDirtyFlags = -1L;

  public AdapterHomeMallCategoryCurrentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree once and fills a three-slot array: slot 0 is the root, slot
    // 1 the text view, slot 2 the view listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AdapterHomeMallCategoryCurrentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
        );
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    // Drops the tag that served for mapping, now that the view is held in a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root so the library can find it again from the view.
    setRootTag(root);
    // Marks everything dirty, so the first pass writes the text even if setC is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces rather than ORs the flags. A pending 0x1 bit is not needed, because 0x2 alone
        // passes the 0x3 check in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until the first pass, since invalidateAll leaves a bit set.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Any other id returns false, telling the caller this layout has no such variable.
      if (BindingIds.c == variableId) {
        setC((com.zenvetia.mall.home.MallFirstCategoryDataObject) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setC(@Nullable com.zenvetia.mall.home.MallFirstCategoryDataObject C) {
    // The field is written outside the lock. The dirty bit set next is what makes the next pass
    // read it.
    this.mC = C;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.c);
    // Only schedules the work. Several setC calls before the next frame end in one pass that uses
    // the latest value.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The base was given zero local fields, so no observable change ever reaches here to trigger a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and clearing the flags together means a setC arriving during this pass sets a fresh
      // bit and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String cFirstShowName = null;
    com.zenvetia.mall.home.MallFirstCategoryDataObject c = mC;

    // Either bit triggers the read. After setC the flags are 0x1, and 0x1 & 0x3 = 0x1, which is
    // nonzero. When c is null the name stays null.
    if ((dirtyFlags & 0x3L) != 0) {
            if (c != null) {
                cFirstShowName = c.getFirstShowName();
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Receives null as the text when no category is set.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cFirstShowName);
    }
  }
}
