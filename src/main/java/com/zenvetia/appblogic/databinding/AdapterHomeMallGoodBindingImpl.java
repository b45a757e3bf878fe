/*
 * Implements the good row's binding: the constructor takes the four named views and the root from
 * mapBindings, and setGood stores the good and reports it as a changed property. setGood and
 * invalidateAll set the dirty bits, and executeBindings clears them, as in the other bindings. The
 * pass writes nothing to the views, so setting a good changes no view by itself.
 */
package com.zenvetia.appblogic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.res.BindingIds;
import com.google.android.flexbox.FlexboxLayout;
import com.zenvetia.appblogic.R;

/**
 * Binds adapter_home_mall_good: the views found by their ids and tags, the variables the screen sets.
 */
public class AdapterHomeMallGoodBindingImpl extends AdapterHomeMallGoodBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Ids for the four named views with their slots; slot 0, the root, is found by its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.price_text, 2);
    sViewsWithIds.put(R.id.label_layout, 3);
    sViewsWithIds.put(R.id.add_button, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  // one dirty bit a variable (in order), the last bit: everything must be rebound
  private long mDirtyFlags = 0xffffffffffffffffL;

  public AdapterHomeMallGoodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AdapterHomeMallGoodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order decides each field: 4 is addButton, 1 is image, 3 is labelLayout and 2 is
    // priceText.
    super(bindingComponent, root, 0,
        (ImageView) bindings[4],
        (ImageView) bindings[1],
        (FlexboxLayout) bindings[3],
        (TextView) bindings[2]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves 0x2 pending until the library's first pass clears it.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BindingIds.good == variableId) {
      // A value that is not a GoodListDataObject throws ClassCastException here.
      setGood((com.zenvetia.mall.home.GoodListDataObject) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setGood(@Nullable com.zenvetia.mall.home.GoodListDataObject good) {
    this.mGood = good;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the good property still hear of the change, though no view here is rebound.
    notifyPropertyChanged(BindingIds.good);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // no view of this layout shows a variable: the pass only clears the dirty bits
    synchronized(this) {
      // Clearing keeps hasPendingBindings from reporting the bits that setGood or invalidateAll
      // left.
      mDirtyFlags = 0;
    }
  }
}
