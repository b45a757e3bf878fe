/*
 * Implements the post detail binding. The constructor maps the layout's seven slots, registers the
 * include as a contained binding and marks everything dirty. setVm and setPost store a value, set
 * their dirty bit and schedule a rebind. The scheduled executeBindings pass then forwards vm to
 * the input's viewModel and post to its comment, and runs the input's own pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are passed on to the input, so the two bindings move
 * together.
 */
package com.zenvetia.module.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.resources.LayoutRes;
import app.resources.ViewIds;
import com.zenvetia.module.bbs.R;

/**
 * Binds activity_post_detail: slot 0 the root, 1 the comment input (included, bound to the screen's
 * post and view model), 2 to 6 the views found by id. dirtyFlags bits: 0x1 the input, 0x2 vm, 0x4
 * post, 0x8 everything.
 */
public class ActivityPostDetailBindingImpl extends ActivityPostDetailBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Seven slots, matching the count given to mapBindings. Only slot 0, the root, holds an
    // include, and its single included layout is placed in slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, new String[] {"activity_post_detail_include_input"}, new int[] {1}, new int[] {LayoutRes.activity_post_detail_include_input});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.iv_back, 2);
    sViewsWithIds.put(ViewIds.tv_title, 3);
    sViewsWithIds.put(R.id.iv_more, 4);
    sViewsWithIds.put(R.id.refresh_layout, 5);
    // include_post_detail is mapped as a plain view by id and wrapped by
    // IncludePostDetailBinding.bind in the constructor. It is not a contained binding, so none of
    // this class's rebind passes reach it.
    sViewsWithIds.put(ViewIds.include_post_detail, 6);
  }

  /**
   * The all-ones start value is replaced by 0x8 when the constructor calls invalidateAll.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityPostDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityPostDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.zenvetia.calligraphy.base.KeyboardConstraintLayout) bindings[0]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (ActivityPostDetailIncludeInputBinding) bindings[1]
        , IncludePostDetailBinding.bind((View) bindings[6])
        );
    this.keyboardLayout.setTag(null);
    // Registers layoutInput as contained in this binding, so its passes are driven from this one.
    setContainedBinding(this.layoutInput);
    setRootTag(root);
    // Marks every variable dirty, so the first pass pushes vm and post (null if unset) into the
    // input.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L;
    }
    layoutInput.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The binding is pending if it has dirty bits of its own or if the input still has any.
    return layoutInput.hasPendingBindings();
  }

  // the module's variable ids (BindingIds) name no vm or post: they are set through their setters
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setVm(@Nullable com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setPost(@Nullable com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject post) {
    this.mPost = post;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The input gets the same owner, so both bindings follow one lifecycle.
    layoutInput.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field is registered, so a field change never marks anything dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0xa is the vm bit together with the everything bit. For example, after only setVm,
    // dirtyFlags is 0x2: this call runs, and setComment below is skipped because 0x2 & 0xc is 0.
    if ((dirtyFlags & 0xaL) != 0) {
      layoutInput.setViewModel(mVm);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      layoutInput.setComment(mPost);
    }
    // Runs the input's pending bindings in this same pass, after its variables were just set.
    executeBindingsOn(layoutInput);
  }
}
