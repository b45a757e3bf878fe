/*
 * Concrete binding for activity_painting_detail_new. The constructor collects the views into an
 * array using sViewsWithIds, passes them to the parent and marks everything dirty, so a first
 * executeBindings is scheduled. setViewModel and LiveData changes set bits in dirtyFlags and
 * request a rebind. executeBindings clears the flags, reads two LiveData values from the current
 * view model and sets two visibilities from them.
 */
package com.zenvetia.module.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.BindingIds;

/**
 * Finds the views of activity_painting_detail_new by id (the root by its tag), and on every change of a variable or of a LiveData it reads
 * runs the layout's expressions again.
 */
public class ActivityPaintingDetailNewBindingImpl extends ActivityPaintingDetailNewBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so slots 1 to 6 line
   * up with the constructor's casts and with the array size of 7.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.layout_title, 1);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.back, 2);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.music_icon, 3);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.view_pager, 4);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.previous, 5);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.next, 6);
  }

  /**
   * Bit 1 records a new view model and bit 2 a LiveData change; -1, with every bit set, forces a
   * full pass. Only hasPendingBindings reads these bits, because executeBindings redoes
   * everything.
   */
  private long dirtyFlags = -1L;

  public ActivityPaintingDetailNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ActivityPaintingDetailNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 passed here is the number of LiveData slots used by updateLiveDataRegistration below,
    // slots 0 and 1.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding, so a later lookup on the same view returns this object.
    setRootTag(root);
    // Sets every bit so a rebind is pending before any view model arrives; the first pass then
    // shows the null-view-model state.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = -1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel variable is accepted. Any other id returns false, telling the caller this
    // layout has no such variable.
    if (BindingIds.viewModel == variableId) {
      setViewModel((com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    // Observers of the binding hear of the new view model first. requestRebind then schedules
    // executeBindings rather than running it inline.
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Neither localFieldId nor the changed object is checked, so a change in either LiveData sets
    // the same bit 2 and returns true to ask for a rebind. Any fieldId other than _all is ignored.
    if (fieldId == BindingIds._all) {
      synchronized (this) {
        dirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // The flags are cleared before the expressions run, so a change that lands during the pass
      // sets a bit again and leaves a rebind pending.
      dirtyFlags = 0;
    }
    com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> liveData0 = viewModel == null ? null : viewModel.getTitleVisible();
    // Registration is redone on every pass, so the observer follows a replaced view model or
    // LiveData; passing null drops the observer for that slot.
    updateLiveDataRegistration(0, liveData0);
    java.lang.Boolean value0 = liveData0 == null ? null : liveData0.getValue();
    androidx.lifecycle.LiveData<java.lang.Boolean> liveData1 = viewModel == null ? null : viewModel.getLoadingDetail();
    updateLiveDataRegistration(1, liveData1);
    // Both values are null when the view model or its LiveData is missing or unset.
    // Boolean.FALSE/TRUE.equals never unboxes null: with value0 and value1 both null, the title is
    // VISIBLE and the music icon GONE.
    java.lang.Boolean value1 = liveData1 == null ? null : liveData1.getValue();
    // The top bar hides while the reader has tapped it away; the music icon shows only when there is music.
    layoutTitle.setVisibility(Boolean.FALSE.equals(value0) ? View.GONE : View.VISIBLE);
    musicIcon.setVisibility(Boolean.TRUE.equals(value1) ? View.VISIBLE : View.GONE);
  }
}
