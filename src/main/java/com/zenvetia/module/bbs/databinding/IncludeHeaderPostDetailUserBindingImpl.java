package com.zenvetia.module.bbs.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import app.resources.BindingIds;

/**
 * Binds include_header_post_detail_user: its root found by its tag, the variables the header hands on.
 */
public class IncludeHeaderPostDetailUserBindingImpl extends IncludeHeaderPostDetailUserBinding {
  @NonNull
  private final FrameLayout mboundView0;

  // one dirty bit a variable (in order), the last bit: everything must be rebound
  private long mDirtyFlags = 0xffffffffffffffffL;

  public IncludeHeaderPostDetailUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private IncludeHeaderPostDetailUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (BindingIds.postDetail == variableId) {
      setPostDetail((com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setPostDetail(@Nullable com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject postDetail) {
    this.mPostDetail = postDetail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.postDetail);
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
      mDirtyFlags = 0;
    }
  }
}
