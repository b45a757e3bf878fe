/*
 * Concrete binding for activity_painting_search. Its constructor collects the eight views into an
 * array via sViewsWithIds, passes them to the parent, tags the root and marks all bits dirty so a
 * first pass is scheduled. Setting the view model or a change in the keyword LiveData sets a dirty
 * bit and requests a rebind. executeBindings then copies the keyword into the search box and shows
 * or hides the clear button.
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
 * Finds the views of activity_painting_search by id (the root by its tag), and on every change of a variable or of a LiveData it reads
 * runs the layout's expressions again.
 */
public class ActivityPaintingSearchBindingImpl extends ActivityPaintingSearchBinding {
  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is the root, so slots 1 to 8 line
   * up with the casts below and with the array size of 9.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.keyboard_layout, 1);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.back_button, 2);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.search_input_view, 3);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.search_edit, 4);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.clear_button, 5);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.category_button, 6);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.layout_smart, 7);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.recycler_view, 8);
  }

  /**
   * Bit 1 means a new view model and bit 2 a keyword change; -1 marks everything. Only
   * hasPendingBindings reads the bits, because executeBindings always re-evaluates everything.
   */
  private long dirtyFlags = -1L;

  public ActivityPaintingSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private ActivityPaintingSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 matches the one LiveData slot registered below, slot 0.
    super(bindingComponent, root, 1
        , (com.zenvetia.calligraphy.base.KeyboardConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.view.View) bindings[3]
        , (android.widget.EditText) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    // Tags the root with this binding so a later lookup on the same view returns it.
    setRootTag(root);
    // All bits set means a rebind is pending even before a view model is set; that first pass sees
    // a null keyword.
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
    // Only the viewModel variable is handled; any other id returns false.
    if (BindingIds.viewModel == variableId) {
      setViewModel((com.zenvetia.calligraphy.ui.bbs.painting.PaintingSearchViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.zenvetia.calligraphy.ui.bbs.painting.PaintingSearchViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    // Observers of the binding are told first; requestRebind then schedules executeBindings rather
    // than running it at once.
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is not checked. Any _all change on the observed LiveData sets bit 2 and returns
    // true to request a rebind; other field ids are ignored.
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
      // The flags are cleared before reading the values, so a keyword change during the pass
      // leaves a rebind pending.
      dirtyFlags = 0;
    }
    com.zenvetia.calligraphy.ui.bbs.painting.PaintingSearchViewModel viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.String> liveData0 = viewModel == null ? null : viewModel.getKeyword();
    // Re-registered on every pass, so the observer moves to a replaced view model's LiveData, and
    // is dropped when that is null.
    updateLiveDataRegistration(0, liveData0);
    java.lang.String value0 = liveData0 == null ? null : liveData0.getValue();
    // The box shows the keyword searched for; the clear button only while there is one.
    if (value0 != null && !value0.contentEquals(searchEdit.getText())) {
      // Written only when the text differs. setText resets the selection and fires the EditText's
      // TextWatchers, so skipping equal text leaves text the user is typing undisturbed. A null
      // keyword leaves the box unchanged rather than clearing it.
      searchEdit.setText(value0);
    }
    // Examples: a null or "" keyword gives GONE; "ink" gives VISIBLE.
    clearButton.setVisibility(value0 == null || value0.isEmpty() ? View.GONE : View.VISIBLE);
  }
}
