/*
 * Implements the post detail header binding by keeping a bit mask of pending changes and pushing
 * values into three included bindings when the binding pass runs. The setters and the
 * include-change callbacks set bits under a lock, and executeBindings reads and clears them
 * atomically before acting. Bits 0x1, 0x2 and 0x4 record changes reported by the content, user and
 * tab includes. Bits 0x8 and 0x10 record the two variables, and 0x20 marks a full invalidation.
 * Calls that change state end in requestRebind, and the binding pass then runs executeBindings,
 * which always forwards execution to every include.
 */
package com.zenvetia.module.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.resources.BindingIds;
import app.resources.LayoutRes;
import app.resources.ViewIds;

public class HeaderPostDetailBindingImpl extends HeaderPostDetailBinding {
  /**
   * Describes the three included layouts. All of them sit inside view slot 0 and take slots 1 to 3
   * of the 13-entry bindings array.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Maps view ids that carry no binding expression to fixed array slots 4 to 12, so mapBindings
   * can collect them by id.
   */
  @Nullable
  private static final SparseIntArray viewIdMap;

  /**
   * Starts with every bit set. The constructor then calls invalidateAll, which replaces the mask
   * with 0x20 before any binding runs.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  static {
    includes = new ViewDataBinding.IncludedLayouts(13);
    includes.setIncludes(0, new String[] {"include_header_post_detail_user", "include_header_post_detail_content", "include_header_post_detail_tab"}, new int[] {1, 2, 3}, new int[] {LayoutRes.include_header_post_detail_user, LayoutRes.include_header_post_detail_content, LayoutRes.include_header_post_detail_tab});
    viewIdMap = new SparseIntArray();
    viewIdMap.put(ViewIds.tv_title, 4);
    viewIdMap.put(ViewIds.layout_course, 5);
    viewIdMap.put(ViewIds.tv_course_fetch, 6);
    viewIdMap.put(ViewIds.iv_course_avatar, 7);
    viewIdMap.put(ViewIds.tv_course_teacher, 8);
    viewIdMap.put(ViewIds.tv_course_info, 9);
    viewIdMap.put(ViewIds.view_avatar, 10);
    viewIdMap.put(ViewIds.tv_sign_count, 11);
    viewIdMap.put(ViewIds.ad_view, 12);
  }

  public HeaderPostDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree once and fills a 13-slot array: the root at 0, the includes
    // at 1 to 3 and the id-mapped views at 4 to 12.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIdMap));
  }

  private HeaderPostDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The count of 3 gives local field ids 0 to 2, one per include, which onFieldChange routes to
    // the matching handler.
    super(bindingComponent, root, 3
        , (com.zenvetia.calligraphy.ui.bbs.advertise.ADView) bindings[12]
        , (com.zenvetia.module.bbs.databinding.IncludeHeaderPostDetailContentBinding) bindings[2]
        , (com.zenvetia.module.bbs.databinding.IncludeHeaderPostDetailTabBinding) bindings[3]
        , (com.zenvetia.module.bbs.databinding.IncludeHeaderPostDetailUserBinding) bindings[1]
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (com.zenvetia.calligraphy.base.view.AvatarOverlayView) bindings[10]
        );
    // Marks each include as nested in this binding, so requests to rebind them are routed through
    // this binding's pass.
    setContainedBinding(this.contentInclude);
    setContainedBinding(this.tabInclude);
    setContainedBinding(this.userInclude);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // Clears the root layout's tag, which the layout used for mapping and which is no longer
    // needed. setRootTag then stores this binding on the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (BindingIds.postDetailInfo == variableId) {
      setPostDetailInfo((com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject) variable);
    }
    else if (BindingIds.viewModel == variableId) {
      setViewModel((com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPostDetailInfo(
      @Nullable com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject PostDetailInfo) {
    this.postDetailInfo = PostDetailInfo;
    // Sets only the postDetailInfo bit. The synchronized block keeps the update from being lost if
    // executeBindings is reading and clearing the mask at the same moment.
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BindingIds.postDetailInfo);
    super.requestRebind();
  }

  @Override
  public void setViewModel(
      @Nullable com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Sets bit 0x10. Used alone, it reaches only the tab include at the next pass, because 0x10
      // & 0x28 is zero.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the mask instead of OR-ing it, because 0x20 by itself makes both tests in
      // executeBindings pass. The includes are invalidated as well so that their own views rebind
      // too.
      dirtyFlags = 0x20L;
    }
    userInclude.invalidateAll();
    contentInclude.invalidateAll();
    tabInclude.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (userInclude.hasPendingBindings()) {
      return true;
    }
    if (contentInclude.hasPendingBindings()) {
      return true;
    }
    if (tabInclude.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Cases 0, 1 and 2 are content, user and tab. The order follows how the includes were
    // registered, not the order of the fields.
    switch (localFieldId) {
      case 0 :
        return onContentChanged((com.zenvetia.module.bbs.databinding.IncludeHeaderPostDetailContentBinding) object, fieldId);
      case 1 :
        return onUserChanged((com.zenvetia.module.bbs.databinding.IncludeHeaderPostDetailUserBinding) object, fieldId);
      case 2 :
        return onTabChanged((com.zenvetia.module.bbs.databinding.IncludeHeaderPostDetailTabBinding) object, fieldId);
    }
    return false;
  }

  private boolean onContentChanged(
      com.zenvetia.module.bbs.databinding.IncludeHeaderPostDetailContentBinding ContentInclude,
      int fieldId) {
    // Only a whole-binding change is of interest. Any other field id returns false, and no rebind
    // is requested for it.
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onUserChanged(
      com.zenvetia.module.bbs.databinding.IncludeHeaderPostDetailUserBinding UserInclude,
      int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onTabChanged(
      com.zenvetia.module.bbs.databinding.IncludeHeaderPostDetailTabBinding TabInclude,
      int fieldId) {
    if (fieldId == BindingIds._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies the mask and clears it under the lock, then reads the fields once. A setter called
    // during this pass sets fresh bits for the next pass instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject postDetailInfo = this.postDetailInfo;
    com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel viewModel = this.viewModel;

    // 0x28 is 0x8 or 0x20. A new postDetailInfo or a full invalidation pushes the same object to
    // all three includes, while a viewModel-only change (0x10) skips this block.
    if ((dirtyFlags & 0x28L) != 0) {
      contentInclude.setPostDetail(postDetailInfo);
      tabInclude.setPostDetail(postDetailInfo);
      userInclude.setPostDetail(postDetailInfo);
    }
    // 0x30 is 0x10 or 0x20. Only the tab include takes the view model.
    if ((dirtyFlags & 0x30L) != 0) {
      tabInclude.setViewModel(viewModel);
    }
    // Runs the includes' pending bindings at the end of every pass, even when no bit here was set,
    // so their own dirty state is cleared in this pass.
    ViewDataBinding.executeBindingsOn(userInclude);
    ViewDataBinding.executeBindingsOn(contentInclude);
    ViewDataBinding.executeBindingsOn(tabInclude);
  }
  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the same owner on to each include, so that observable data inside them is tracked
    // against the same lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    userInclude.setLifecycleOwner(lifecycleOwner);
    contentInclude.setLifecycleOwner(lifecycleOwner);
    tabInclude.setLifecycleOwner(lifecycleOwner);
  }
}
