/*
 * Keeps a bit set of pending changes and turns it into view updates. invalidateAll, setData and
 * onFieldChange set bits and request a rebind; executeBindings clears the bits and writes the
 * painting's author, time, category and details into the text views. Construction maps the root
 * and five ids into a six-slot array, hands the text views to the base constructor and marks
 * everything dirty, so the first rebind fills the views.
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
 * Finds the views of fragment_painting_detail_info by id (the root by its tag), and on every change of a variable
 * runs the layout's expressions again.
 */
public class FragmentPaintingDetailInfoBindingImpl extends FragmentPaintingDetailInfoBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings builds; slot 0 is reserved for the
   * root, so the ids start at 1.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.tv_author, 1);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.tv_time, 2);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.tv_category, 3);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.tv_details, 4);
    sViewsWithIds.put(com.zenvetia.module.bbs.R.id.btn_study, 5);
  }

  /**
   * -1L has every bit set, so a new binding counts as fully dirty; bit 1 marks new data and bit 2
   * a field change.
   */
  private long dirtyFlags = -1L;

  public FragmentPaintingDetailInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array size: the root plus five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private FragmentPaintingDetailInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    // Clearing the layout tag and then storing this binding on the root lets the binding be found
    // from the view later.
    setRootTag(root);
    // Sets every bit so that the first executeBindings fills every view, even before setData is
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Writes and reads of dirtyFlags share this object's lock, so a setter on another thread and
      // a rebind do not lose bits.
      dirtyFlags = -1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // For example, -1 after construction gives true, 0 after executeBindings gives false, and 1
      // after setData gives true again.
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the dataValue id is handled; any other id returns false, telling the caller the
    // variable is not part of this layout.
    if (BindingIds.dataValue == variableId) {
      setData((com.zenvetia.calligraphy.ui.bbs.painting.PaintingDetailDataObject) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable com.zenvetia.calligraphy.ui.bbs.painting.PaintingDetailDataObject data) {
    this.mData = data;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    // Property observers hear of the dataValue change before the rebind is queued.
    notifyPropertyChanged(BindingIds.dataValue);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only a change reported for every property (_all) sets bit 2; a change to a single named
    // property returns false and queues no rebind.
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
      // The flags are cleared before the views are written, so a change that arrives during the
      // writes sets a bit that stays pending.
      dirtyFlags = 0;
    }
    com.zenvetia.calligraphy.ui.bbs.painting.PaintingDetailDataObject data = mData;
    // Every rebind rewrites all four texts, whichever bit was set; a null painting sets each text
    // to null, which empties it, and btnStudy keeps what the layout defines.
    tvAuthor.setText(data == null ? null : data.getOpusAuthor());
    tvTime.setText(data == null ? null : data.getOpusTime());
    tvCategory.setText(data == null ? null : data.getOpusCategory());
    tvDetails.setText(data == null ? null : data.getOpusDetails());
  }
}
