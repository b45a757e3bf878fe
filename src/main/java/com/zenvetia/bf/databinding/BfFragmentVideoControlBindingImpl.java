/*
 * Concrete binding for the video control layout. A single mapBindings pass over the view tree
 * fills a 29-slot array: slot 0 is the root, slots 1–3 are the three included layouts and slots
 * 4–28 are the views listed in sViewsWithIds. The constructor hands these to the parent class by
 * index. A long of dirty bits records what needs rebinding; setViewModel and invalidateAll set
 * bits and request a rebind. executeBindings clears the bits and runs the pending bindings of the
 * three includes. No view here shows view model data, so rebinding this layout only reaches the
 * includes.
 */
package com.zenvetia.bf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.resources.BindingIds;
import app.resources2.Layout2;
import com.airbnb.lottie.LottieAnimationView;
import com.zenvetia.bf.R;
import com.zenvetia.bf.view.BFCourseGoodsCardView;

/**
 * Binds bf_fragment_video_control: the views found by their ids and tags, the variables the screen sets.
 */
public class BfFragmentVideoControlBindingImpl extends BfFragmentVideoControlBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // 29 is the slot count: root 0, includes 1–3 and id views 4–28. It must equal the count passed
    // to mapBindings and cover every index read in the constructor.
    sIncludes = new ViewDataBinding.IncludedLayouts(29);
    // The three arrays are parallel: include tag name, slot and layout id, all attached under the
    // root at index 0. For example, bf_include_video_control_bottom goes into slot 2, which the
    // constructor casts to BfIncludeVideoControlBottomBinding for includeBottom.
    sIncludes.setIncludes(0,
        new String[] {"bf_include_video_control_up", "bf_include_video_control_bottom", "bf_include_land_video_control_bottom"},
        new int[] {1, 2, 3},
        new int[] {Layout2.bf_include_video_control_up, Layout2.bf_include_video_control_bottom, Layout2.bf_include_land_video_control_bottom});
    // Maps a view id to its slot in the bindings array. For example, R.id.card_view_land maps to
    // 21, and bindings[21] becomes the cardViewLand argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_quick_tip, 4);
    sViewsWithIds.put(R.id.ll_side_menu, 5);
    sViewsWithIds.put(R.id.iv_note, 6);
    sViewsWithIds.put(R.id.iv_note_second, 7);
    sViewsWithIds.put(R.id.tv_screenshot_tip, 8);
    sViewsWithIds.put(R.id.iv_screenshot_tip_arrow, 9);
    sViewsWithIds.put(R.id.cl_screenshot, 10);
    sViewsWithIds.put(R.id.iv_screenshot, 11);
    sViewsWithIds.put(R.id.iv_screenshot_close, 12);
    sViewsWithIds.put(R.id.iv_send_barrage, 13);
    sViewsWithIds.put(R.id.iv_barrage_switch, 14);
    sViewsWithIds.put(R.id.rv_barrage, 15);
    sViewsWithIds.put(R.id.fv_card_view, 16);
    sViewsWithIds.put(R.id.iv_course_goods_point, 17);
    sViewsWithIds.put(R.id.course_goods_entry, 18);
    sViewsWithIds.put(R.id.iv_view_all_course, 19);
    sViewsWithIds.put(R.id.cl_landscape, 20);
    sViewsWithIds.put(R.id.card_view_land, 21);
    sViewsWithIds.put(R.id.cl_deposit_land, 22);
    sViewsWithIds.put(R.id.tv_deposit_land, 23);
    sViewsWithIds.put(R.id.lottie_deposit_land, 24);
    sViewsWithIds.put(R.id.cl_buy_deposit_land, 25);
    sViewsWithIds.put(R.id.tv_buy_deposit_land, 26);
    sViewsWithIds.put(R.id.lottie_deposit_buy_land, 27);
    sViewsWithIds.put(R.id.tv_quota_land, 28);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  // one dirty bit a variable (in order), the last bit: everything must be rebound
  private long mDirtyFlags = 0xffffffffffffffffL;

  public BfFragmentVideoControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once and places each found view or include binding in its slot,
    // so no findViewById is needed later.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }

  private BfFragmentVideoControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observable fields are registered, which matches
    // onFieldChange always returning false.
    super(bindingComponent, root, 0,
        (BFCourseGoodsCardView) bindings[21],
        (ConstraintLayout) bindings[25],
        (ConstraintLayout) bindings[22],
        (ConstraintLayout) bindings[20],
        (ConstraintLayout) bindings[10],
        (ImageView) bindings[18],
        (RecyclerView) bindings[16],
        (BfIncludeVideoControlBottomBinding) bindings[2],
        (BfIncludeLandVideoControlBottomBinding) bindings[3],
        (BfIncludeVideoControlUpBinding) bindings[1],
        (ImageView) bindings[14],
        (ImageView) bindings[17],
        (ImageView) bindings[6],
        (ImageView) bindings[7],
        (ImageView) bindings[11],
        (ImageView) bindings[12],
        (ImageView) bindings[9],
        (ImageView) bindings[13],
        (ImageView) bindings[19],
        (LinearLayout) bindings[5],
        (LottieAnimationView) bindings[27],
        (LottieAnimationView) bindings[24],
        (RelativeLayout) bindings[0],
        (RecyclerView) bindings[15],
        (TextView) bindings[26],
        (TextView) bindings[23],
        (TextView) bindings[4],
        (TextView) bindings[28],
        (TextView) bindings[8]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clears the tag that the layout put on the root. setRootTag below then makes the root point
    // to this binding.
    this.mboundView0.setTag(null);
    // Registers each include as a child binding before the first invalidateAll, which calls into
    // all three.
    setContainedBinding(this.includeTop);
    setContainedBinding(this.includeBottom);
    setContainedBinding(this.includeLand);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigned rather than OR-ed: 0x2 is the rebind-everything bit, so it replaces any single
      // variable bit that was pending.
      mDirtyFlags = 0x2L;
    }
    includeTop.invalidateAll();
    includeBottom.invalidateAll();
    includeLand.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Pending if this binding has any bit set or any include has work left. The includes are
      // checked only after the lock is released.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includeTop.hasPendingBindings()) {
      return true;
    }
    if (includeBottom.hasPendingBindings()) {
      return true;
    }
    if (includeLand.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Only the viewModel id is accepted. Any other id returns false, telling the caller this
    // layout has no such variable.
    if (BindingIds.viewModel == variableId) {
      setViewModel((com.zenvetia.bf.vm.BFVideoControlViewModel) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(@Nullable com.zenvetia.bf.vm.BFVideoControlViewModel viewModel) {
    // The field is written before the dirty bit is set, so the next executeBindings sees the new
    // model. notifyPropertyChanged informs listeners registered for the viewModel property.
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner keeps the includes' lifecycle-bound observers tied to the same owner as
    // this binding.
    includeTop.setLifecycleOwner(lifecycleOwner);
    includeBottom.setLifecycleOwner(lifecycleOwner);
    includeLand.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With zero local fields there is nothing to observe, so no change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // no view of this layout shows a variable: the pass only clears the dirty bits
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The includes are bound after this binding's flags are cleared. Their own dirty state decides
    // whether they do any work.
    executeBindingsOn(includeTop);
    executeBindingsOn(includeBottom);
    executeBindingsOn(includeLand);
  }
}
