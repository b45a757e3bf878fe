/*
 * Turns changes to the painting and the view model into updates of the title, through a dirty bit
 * set and one LiveData observer slot. setPainting and setViewModel each set bit 1, announce their
 * property and queue a rebind; onFieldChange sets bit 2 when every property is reported changed.
 * executeBindings clears the bits, registers the view model's title-visibility LiveData again in
 * slot 0, and writes the painting name and the title's visibility from the LiveData's current
 * value.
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
 * Finds the views of fragment_painting_page by id (the root by its tag), and on every change of a variable or of a LiveData it reads
 * runs the layout's expressions again.
 */
public class FragmentPaintingPageBindingImpl extends FragmentPaintingPageBinding {
  /**
   * Id-to-slot map for mapBindings: slots 1 to 13 hold the views in the constructor's parameter
   * order, and slot 0 holds the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.view_pager, 1);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.tv_page_indicator, 2);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.thumb_container, 3);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.tv_title, 4);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.rv_label, 5);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.tv_author_info, 6);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.vip_tip, 7);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.tv_detail, 8);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.tv_comment, 9);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.tv_praise, 10);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.tv_copy, 11);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.tv_download, 12);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.tv_share, 13);
  }

  /**
   * -1L sets every bit, so the binding starts out needing a full rebind.
   */
  private long dirtyFlags = -1L;

  public FragmentPaintingPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: the root plus thirteen id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
  }

  private FragmentPaintingPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observer slot, used by the title-visibility LiveData at index 0.
    super(bindingComponent, root, 1
        , (androidx.viewpager.widget.ViewPager) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Everything starts dirty, so the first rebind writes the title even before any setter runs.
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
      // Any set bit counts; after setViewModel, for example, dirtyFlags is 1 and this returns
      // true.
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Both variable ids are accepted; any other id returns false.
    if (BindingIds.paintingData == variableId) {
      setPainting((com.zenvetia.calligraphy.ui.bbs.painting.PaintingDetailDataObject) variable);
      return true;
    }
    else if (BindingIds.viewModel == variableId) {
      setViewModel((com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setPainting(@Nullable com.zenvetia.calligraphy.ui.bbs.painting.PaintingDetailDataObject painting) {
    this.mPainting = painting;
    synchronized (this) {
      // setViewModel sets the same bit 1; executeBindings ignores which bit is set and rewrites
      // the title either way.
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BindingIds.paintingData);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Reacts only when every property is reported changed; a change to a single named property
    // returns false and queues no rebind.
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
      // The bits are cleared before any read, so a change during this pass queues another.
      dirtyFlags = 0;
    }
    com.zenvetia.calligraphy.ui.bbs.painting.PaintingDetailDataObject painting = mPainting;
    com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailViewModel viewModel = mViewModel;
    // A null view model gives no LiveData, and the registration below then drops any earlier
    // observer.
    androidx.lifecycle.LiveData<java.lang.Boolean> liveData0 = viewModel == null ? null : viewModel.getTitleVisible();
    // Observing the LiveData in slot 0 makes a later change of its value reach onFieldChange; the
    // observer is active only once a lifecycle owner is set on the binding.
    updateLiveDataRegistration(0, liveData0);
    // Null when there is no view model, no LiveData or no value yet.
    java.lang.Boolean value0 = liveData0 == null ? null : liveData0.getValue();
    // The name shows with the top bar: a tap on the image hides both.
    tvTitle.setText(painting == null ? null : painting.getOpusName());
    // Only an explicit false hides the title: false gives INVISIBLE, while true or null give
    // VISIBLE, and INVISIBLE keeps the title's space in the layout.
    tvTitle.setVisibility(Boolean.FALSE.equals(value0) ? View.INVISIBLE : View.VISIBLE);
  }
}
