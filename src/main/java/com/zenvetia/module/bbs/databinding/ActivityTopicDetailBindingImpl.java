/*
 * Implements the topic detail binding. The constructor maps twenty-one slots, passes the views to
 * the base class and marks everything dirty. setData and setVm store their value, set their dirty
 * bit and schedule a rebind. The binding pass reads only data: it writes the topic name, wrapped
 * in hash signs, into one text view and the topic detail into title. vm is kept for its getter but
 * drives no view.
 */
package com.zenvetia.module.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailDataObject;
import com.zenvetia.module.bbs.R;

/**
 * Binds activity_topic_detail: slot 0 the root, 1 the topic's name and 2 its description (bound to
 * data), 3 to 20 the views found by id. dirtyFlags bits: 0x1 data, 0x2 vm, 0x4 everything.
 */
public class ActivityTopicDetailBindingImpl extends ActivityTopicDetailBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids registered here fill slots 3 to 20. Slots 0 to 2, the root and the two bound text views,
    // have no entry in this map.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back, 3);
    sViewsWithIds.put(R.id.bg, 4);
    sViewsWithIds.put(R.id.complete, 5);
    sViewsWithIds.put(R.id.complete_subscribe, 6);
    sViewsWithIds.put(R.id.cover, 7);
    sViewsWithIds.put(R.id.expand, 8);
    sViewsWithIds.put(R.id.ic_back, 9);
    sViewsWithIds.put(R.id.id_layout_ll_0, 10);
    sViewsWithIds.put(R.id.input_layout, 11);
    sViewsWithIds.put(R.id.pager, 12);
    sViewsWithIds.put(R.id.participate, 13);
    sViewsWithIds.put(R.id.position_host, 14);
    sViewsWithIds.put(R.id.share, 15);
    sViewsWithIds.put(R.id.tab, 16);
    sViewsWithIds.put(R.id.topic_toolbar, 17);
    sViewsWithIds.put(R.id.tv_tab_hot, 18);
    sViewsWithIds.put(R.id.tv_tab_new, 19);
    sViewsWithIds.put(R.id.tv_tab_rule, 20);
  }

  /**
   * mTopicName is slot 1; the base class declares no field for it, so it stays private here.
   */
  @NonNull
  private final android.widget.TextView mTopicName;

  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityTopicDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 21 slots, 0 to 20, with no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, null, sViewsWithIds));
  }

  private ActivityTopicDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 is passed as title, the view that receives the topic detail; every other view comes
    // from the id slots 3 to 20.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (androidx.viewpager2.widget.ViewPager2) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.LinearLayout) bindings[16]
        , (android.widget.TextView) bindings[2]
        , (com.google.android.material.appbar.AppBarLayout) bindings[17]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[20]
        );
    ((View) bindings[0]).setTag(null);
    this.mTopicName = (android.widget.TextView) bindings[1];
    // The root and both bound text views get their tags cleared once mapping is done.
    this.mTopicName.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Sets 0x4, replacing the all-ones start value, so the first pass writes both texts even if
    // data is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // No binding is contained, so only this binding's own bits count.
      return mDirtyFlags != 0;
    }
  }

  // the module's variable ids (BindingIds) name no data or vm: they are set through their setters
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  public void setData(@Nullable TopicDetailDataObject data) {
    this.mData = data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Bit 0x1 lies inside the 0x5 mask, so the next pass rewrites both texts from the new data.
    super.requestRebind();
  }

  @Override
  public void setVm(@Nullable com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailViewModel vm) {
    this.mVm = vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Bit 0x2 is outside the 0x5 mask of executeBindings, so a new vm alone leaves every view
    // unchanged; the pass still runs and clears the bit.
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field is registered, so field changes are ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // 0x5 is the data bit together with the everything bit. After setData, 0x1 & 0x5 is 1 and both
    // texts are rewritten.
    if ((dirtyFlags & 0x5L) != 0) {
      TopicDetailDataObject data = mData;
      // For example, a topic name of Brush becomes #Brush#. Null data or a null name yields null,
      // and the view shows no text.
      String name = data == null || data.getTopicName() == null ? null : "#" + data.getTopicName() + "#";
      TextViewBindingAdapter.setText(this.mTopicName, name);
      // title gets getTopicDetail as returned, or null when there is no data.
      TextViewBindingAdapter.setText(this.title, data == null ? null : data.getTopicDetail());
    }
  }
}
