/*
 * Implements the comment input binding. The constructor maps seven slots (the root frame and six
 * views by id) and marks everything dirty. Each setter stores its variable, sets its own dirty
 * bit, notifies property listeners with the variable's id and schedules a rebind. setVariable
 * routes a BindingIds value to the matching setter. The binding pass reads no variable, so setting
 * one changes only the pending state and no view.
 */
package com.zenvetia.module.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.BindingIds;
import app.resources.ViewIds;
import com.zenvetia.module.bbs.R;

/**
 * Binds activity_post_detail_include_input: the views found by their ids and tags, the variables the screen sets.
 */
public class ActivityPostDetailIncludeInputBindingImpl extends ActivityPostDetailIncludeInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No layout is included, so the mapping finds only plain views.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.input_container, 1);
    sViewsWithIds.put(ViewIds.et_input, 2);
    sViewsWithIds.put(ViewIds.btn_send, 3);
    sViewsWithIds.put(ViewIds.layout_poster, 4);
    sViewsWithIds.put(ViewIds.layout_praise, 5);
    sViewsWithIds.put(ViewIds.layout_share, 6);
  }

  /**
   * mboundView0 is slot 0, the root FrameLayout; it is kept for clearing its tag and is not
   * exposed.
   */
  @NonNull
  private final FrameLayout mboundView0;

  // one dirty bit a variable (in order), the last bit: everything must be rebound
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPostDetailIncludeInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityPostDetailIncludeInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.EditText) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[6]);
    this.mboundView0 = (FrameLayout) bindings[0];
    // Clearing the root's tag leaves it free once mapping is done.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets 0x20, the everything bit, replacing the all-ones start value.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x20L;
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
    // Nothing is contained in this binding, so only its own bits count.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Ids are checked one at a time, and the cast throws ClassCastException when the value's type
    // does not match. An unknown id returns false and changes nothing. For example,
    // setVariable(BindingIds.showLike, true) calls setShowLike, sets bit 0x2 and returns true.
    if (BindingIds.comment == variableId) {
      setComment((com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject) variable);
      return true;
    }
    if (BindingIds.showLike == variableId) {
      setShowLike((java.lang.Boolean) variable);
      return true;
    }
    if (BindingIds.showCollect == variableId) {
      setShowCollect((java.lang.Boolean) variable);
      return true;
    }
    if (BindingIds.showShare == variableId) {
      setShowShare((java.lang.Boolean) variable);
      return true;
    }
    if (BindingIds.viewModel == variableId) {
      setViewModel((com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setComment(@Nullable com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject comment) {
    this.mComment = comment;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Callbacks added with addOnPropertyChangedCallback hear the change, even though no view of
    // this layout depends on it.
    notifyPropertyChanged(BindingIds.comment);
    super.requestRebind();
  }

  @Override
  public void setShowLike(@Nullable java.lang.Boolean showLike) {
    this.mShowLike = showLike;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.showLike);
    super.requestRebind();
  }

  @Override
  public void setShowCollect(@Nullable java.lang.Boolean showCollect) {
    this.mShowCollect = showCollect;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.showCollect);
    super.requestRebind();
  }

  @Override
  public void setShowShare(@Nullable java.lang.Boolean showShare) {
    this.mShowShare = showShare;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.showShare);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field is registered (the local field count is 0), so this always returns false.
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
