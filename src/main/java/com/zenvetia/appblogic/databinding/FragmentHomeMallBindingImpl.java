/*
 * Wires the layout's views into the generated binding and tracks which parts need rebinding
 * through a dirty bit set. The static table maps each view id to its slot in the array built by
 * mapBindings; the constructor reads the views out of that array and then invalidates everything.
 * setViewModel and invalidateAll set bits and request a rebind, and executeBindings later clears
 * them. All access to the bits is synchronized on the binding.
 */
package com.zenvetia.appblogic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.res.BindingIds;
import com.zenvetia.appblogic.R;

/**
 * Binds fragment_home_mall: the views found by their ids and tags, the variables the screen sets.
 */
public class FragmentHomeMallBindingImpl extends FragmentHomeMallBinding {

  /**
   * Null because the layout includes no other bound layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to its index in the bindings array; index 0 is left for the root, which is
   * why the ids start at 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These indexes must match the casts in the private constructor, for example slot 2 for
    // recycler_view_goods.
    sViewsWithIds.put(R.id.recycler_view_category, 1);
    sViewsWithIds.put(R.id.recycler_view_goods, 2);
    sViewsWithIds.put(R.id.shopping_cart, 3);
  }

  /**
   * The root ConstraintLayout, taken from slot 0 of the mapped bindings.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  // one dirty bit a variable (in order), the last bit: everything must be rebound
  private long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHomeMallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills an array of 4 slots, the root plus the three mapped ids, before the
    // private constructor reads it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentHomeMallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 passed as local field count means no observable fields are tracked, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0,
        (RecyclerView) bindings[1],
        (RecyclerView) bindings[2],
        (ImageView) bindings[3]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The tag left on the root from inflation is cleared here, and setRootTag then stores this
    // binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the rebind-all bit so the first pending-bindings pass runs even if no variable is ever
    // set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than ORed, so any bits set earlier are dropped in favour of the rebind-all
      // bit 0x2.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit counts as pending, for example 0x1 after setViewModel alone.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel binding id is accepted; any other id returns false and leaves the binding
    // unchanged.
    if (BindingIds.viewModel == variableId) {
      // A value of the wrong type throws a ClassCastException here.
      setViewModel((com.zenvetia.mall.home.HomeMallViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.zenvetia.mall.home.HomeMallViewModel viewModel) {
    // The field is written outside the lock; only the dirty bits are guarded.
    this.mViewModel = viewModel;
    synchronized(this) {
      // Bit 0x1 marks the view model as changed without clearing the rebind-all bit 0x2.
      mDirtyFlags |= 0x1L;
    }
    // Tells listeners of this binding that the viewModel property changed before the rebind is
    // queued.
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every change, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // no view of this layout shows a variable: the pass only clears the dirty bits
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
