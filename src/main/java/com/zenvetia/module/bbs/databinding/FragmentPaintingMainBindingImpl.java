/*
 * Turns calls to setData into view updates through a dirty bit set. setData sets bit 1 and queues
 * a rebind, invalidateAll sets every bit, and executeBindings clears them and writes the
 * painting's name, author, like count and liked state. setViewModel and setVariable only store the
 * view model, and onFieldChange never asks for a rebind, so a change inside a painting that is
 * already set shows only on the next rebind, such as one queued by setData or invalidateAll.
 */
package com.zenvetia.module.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.resources.BindingIds;
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingHomeDataObject;
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingMainViewModel;
import com.zenvetia.module.bbs.R;

/**
 * Finds the views of fragment_painting_main by id (the root by its tag), and on every change of the
 * painting writes its name, author and like count.
 */
public class FragmentPaintingMainBindingImpl extends FragmentPaintingMainBinding {
  /**
   * The slot numbers match the casts in the private constructor; slot 0 is the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.search_bar, 1);
    sViewsWithIds.put(R.id.btn_category, 2);
    sViewsWithIds.put(R.id.iv_painting, 3);
    sViewsWithIds.put(R.id.tv_opus_name, 4);
    sViewsWithIds.put(R.id.tv_opus_author, 5);
    sViewsWithIds.put(R.id.layout_action, 6);
    sViewsWithIds.put(R.id.btn_painting_study, 7);
    sViewsWithIds.put(R.id.btn_change, 8);
  }

  /**
   * Every bit starts set so that the first rebind runs; bit 1 marks a new painting.
   */
  private long dirtyFlags = -1L;

  public FragmentPaintingMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 9 slots: the root plus eight id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FragmentPaintingMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The included action row at slot 6 is wrapped by LayoutPaintingMainActionBinding.bind, so its
    // children are looked up inside it.
    super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[3],
        (TextView) bindings[4], (TextView) bindings[5], LayoutPaintingMainActionBinding.bind((View) bindings[6]),
        (TextView) bindings[7], (TextView) bindings[8]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Marks everything dirty so the views are filled on the first rebind, even with no painting
    // set.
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
      // True from construction until the first executeBindings, and again after each setData or
      // invalidateAll.
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The viewModel id is the only one handled, so data cannot be set through setVariable; other
    // ids return false.
    if (BindingIds.viewModel == variableId) {
      setViewModel((PaintingMainViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setData(@Nullable PaintingHomeDataObject data) {
    this.mData = data;
    synchronized (this) {
      dirtyFlags |= 1L;
    }
    // No property change is announced; only the rebind is queued.
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable PaintingMainViewModel viewModel) {
    // Only stores the value: no bit is set and no rebind is queued.
    this.mViewModel = viewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (the field count is 0), so there is nothing to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Cleared before writing, so a change made during the writes stays pending.
      dirtyFlags = 0;
    }
    PaintingHomeDataObject data = mData;
    tvOpusName.setText(data == null ? null : data.getOpusName());
    tvOpusAuthor.setText(data == null ? null : data.getOpusAuthor());
    // A missing painting and a missing count both lead to null here.
    Integer likes = data == null ? null : data.getLikeCount();
    // A null count shows as "0"; a count of 12 shows as "12".
    layoutAction.btnLike.setText(likes == null ? "0" : String.valueOf(likes));
    // Selected only when a painting is set and isLike() equals Boolean.TRUE; a null or false value
    // leaves it unselected.
    layoutAction.btnLike.setSelected(data != null && Boolean.TRUE.equals(data.isLike()));
  }
}
