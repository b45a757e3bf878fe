/*
 * Builds the top-bar binding from an inflated root. mapBindings fills a five-slot array: the root
 * goes at 0, and the replay, more, key-point and picture-in-picture buttons go at 1 to 4 as listed
 * in sViewsWithIds. The private constructor reorders those slots into the parent's argument order.
 * The layout declares no variables, so setVariable rejects every id and a rebind only clears the
 * dirty flags that invalidateAll set.
 */
package com.zenvetia.bf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.zenvetia.bf.R;

/**
 * Binds bf_include_video_control_up: the views found by their ids and tags, the variables the screen sets.
 */
public class BfIncludeVideoControlUpBindingImpl extends BfIncludeVideoControlUpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each number is the view's slot in the bindings array read by the private constructor.
    sViewsWithIds.put(R.id.iv_replay, 1);
    sViewsWithIds.put(R.id.iv_more, 2);
    sViewsWithIds.put(R.id.iv_point, 3);
    sViewsWithIds.put(R.id.iv_pip, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // one dirty bit a variable, the last bit: everything must be rebound
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BfIncludeVideoControlUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 5 covers slot 0 for the root and the four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private BfIncludeVideoControlUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's order (more, pip, point, replay), not slot order: ivMore is
    // slot 2, ivPip 4, ivPoint 3 and ivReplay 1, so any change to sViewsWithIds needs a matching
    // change here.
    super(bindingComponent, root, 0,
        (ImageView) bindings[2],
        (ImageView) bindings[4],
        (ImageView) bindings[3],
        (ImageView) bindings[1]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's plain tag is cleared, then setRootTag stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks bit 0 and requests a rebind, so hasPendingBindings is true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Read under the same lock that invalidateAll and executeBindings use to write the flags.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variable id belongs to this layout, so the value is never stored.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
