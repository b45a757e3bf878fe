/*
 * Concrete binding for the comment dialog. Its constructor maps the seven views of the layout into
 * an array, wraps the included input layout as a child binding and marks everything dirty. Setters
 * and child change callbacks set bits in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, then pushes comment, viewModel and fixed
 * false flags into the input binding before flushing it. Lifecycle owner and invalidation are
 * forwarded to the child so both rebind together.
 */
package com.zenvetia.module.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BindingIds;
import app.resources.LayoutRes;
import app.resources.ViewIds;

public class DialogPostDetailCommentBindingImpl extends DialogPostDetailCommentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // bit 0: includeInput, bit 1: comment, bit 2: viewModel, bit 3: constant bindings
  private long mDirtyFlags = -1L;

  static {
    // Seven slots: index 0 is the root layout, index 1 holds the include named below, and indices
    // 2 to 6 are filled from sViewsWithIds.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
                 new String[] {"activity_post_detail_include_input"},
                 new int[] {1},
                 new int[] {LayoutRes.activity_post_detail_include_input});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.tv_title, 2);
    sViewsWithIds.put(ViewIds.layout_smart, 3);
    sViewsWithIds.put(ViewIds.header, 4);
    sViewsWithIds.put(ViewIds.recycler_comment, 5);
    sViewsWithIds.put(ViewIds.footer, 6);
  }

  public DialogPostDetailCommentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root once and fills an array of 7 by the index tables above; the
    // private constructor then casts it slot by slot.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogPostDetailCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves slot 0 for observing includeInput, matching case 0 in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (com.scwang.smart.refresh.footer.ClassicsFooter) bindings[6]
        , (com.zenvetia.calligraphy.ui.bbs.page.BBSRefreshHeaderView) bindings[4]
        , (com.zenvetia.module.bbs.databinding.ActivityPostDetailIncludeInputBinding) bindings[1]
        , (com.zenvetia.calligraphy.base.KeyboardConstraintLayout) bindings[0]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    // Registers the child so its changes reach onFieldChange and it is rebound along with this
    // binding.
    setContainedBinding(this.includeInput);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 3 is set, yet it falls inside both masks in executeBindings (0x8 & 0xa and 0x8
        // & 0xc are non-zero), so a full invalidation reapplies comment, viewModel and the false
        // flags.
        mDirtyFlags = 0x8L;
    }
    includeInput.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the child alone also counts, since executeBindings flushes it.
    if (includeInput.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BindingIds.comment == variableId) {
      setComment((com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject) variable);
    }
    else if (BindingIds.viewModel == variableId) {
      setViewModel((com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel) variable);
    }
    else {
      // Unknown ids are ignored and reported by returning false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setComment(@Nullable com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject Comment) {
    this.comment = Comment;
    synchronized(this) {
      // Bit 1 alone: under mask 0xa only the comment push runs on the next pass, and the viewModel
      // push is skipped.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BindingIds.comment);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    includeInput.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onIncludeInputChanged((ActivityPostDetailIncludeInputBinding) object, fieldId);
    }
    return false;
  }

  private boolean onIncludeInputChanged(ActivityPostDetailIncludeInputBinding includeInput, int fieldId) {
    // Only a whole-object change of the child marks bit 0; other field ids return false. No mask
    // below tests bit 0, so it only triggers a pass that ends in executeBindingsOn.
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a setter firing during this pass sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject comment = this.comment;
    com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0xaL) != 0) {
      this.includeInput.setComment(comment);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Applied only under bit 3, so these three stay false after each invalidateAll and no
      // variable changes them here.
      java.lang.Boolean shown = java.lang.Boolean.FALSE;
      this.includeInput.setShowLike(shown);
      this.includeInput.setShowCollect(shown);
      this.includeInput.setShowShare(shown);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.includeInput.setViewModel(viewModel);
    }
    // Runs the child's pending bindings after its variables were set above.
    executeBindingsOn(includeInput);
  }
}
