/*
 * Turns a HotTopicDataObject into view state for item_home_prime_topic. setTopic or setVariable
 * stores the topic, sets a dirty bit and requests a rebind. executeBindings later takes and clears
 * the dirty flags under the lock, reads the topic's name and participant count, and writes text
 * and visibility to the views. The count picks the badges: 100 or more shows hotBadge and
 * visitNum, below 100 shows countBadge. mDirtyFlags is the only state shared between the setters
 * and the binding pass.
 */
package com.zenvetia.module.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HotTopicDataObject;

import app.resources.BindingIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;
import db.ViewBindingAdapters;

public class ItemHomePrimeTopicBindingImpl extends ItemHomePrimeTopicBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the index icon is found by view id, into slot 5 of the six-slot bindings array; the
    // other views fill slots 0 to 4.
    sViewsWithIds.put(ViewIds.iv_index, 5);
  }

  /**
   * Starts at -1 so that every bit reads as dirty until the constructor's invalidateAll sets it to
   * 2.
   */
  private long mDirtyFlags = -1L;

  public ItemHomePrimeTopicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the inflated tree and returns six views in the slots that the private
    // constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ItemHomePrimeTopicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot mapping: 3 is hotBadge, 5 is indexIcon, 2 is countBadge, 0 is root, 1 is topicName, 4
    // is visitNum. Zero local fields means there is nothing observable to track.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tags that mapBindings used to find these views. indexIcon was found by id, so it
    // is left as it is.
    this.hotBadge.setTag(null);
    this.countBadge.setTag(null);
    this.root.setTag(null);
    this.topicName.setTag(null);
    this.visitNum.setTag(null);
    // setRootTag records this binding on the root view so it can be looked up from the view later.
    setRootTag(root);
    // Schedules the first binding pass, so the views get their initial state even if no topic is
    // ever set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit value 2 marks a full invalidate and bit value 1 marks a changed topic;
        // executeBindings tests both with the mask 0x3.
        mDirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the invalidate bit, means a binding pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any variable id other than topic and changes no state, which tells the
    // caller the id was not handled.
    boolean variableSet = true;
    if (BindingIds.topic == variableId) {
      setTopic((com.zenvetia.calligraphy.ui.bbs.home.homeprime.HotTopicDataObject) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTopic(@Nullable HotTopicDataObject Topic) {
    this.mTopic = Topic;
    synchronized(this) {
      // OR-ing keeps a pending full invalidate: flags of 2 become 3, which still matches the mask
      // 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Observers of the topic property are notified before the rebind is scheduled.
    notifyPropertyChanged(BindingIds.topic);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields registered, a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the flags and zeroing them under one lock means a setTopic that runs during this
      // pass sets a new bit and gets its own rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local so that every view below is bound from the same topic.
    com.zenvetia.calligraphy.ui.bbs.home.homeprime.HotTopicDataObject topic = mTopic;
    java.lang.String topicTopicName = null;
    java.lang.Integer topicParticipateNum = null;
    java.lang.String stringFormatResourcesItemHomePrimeTopicStringVisitnumTopicParticipateNum = null;
    int topicParticipateNumUnbox = 0;
    boolean flagBadgeTopicTopIsVisitCountSmallerLimitInt100 = false;
    boolean topicTopicParticipateNumGreaterEqualLimitInt100 = false;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null topic, both the name and the boxed count stay null.
        if (topic != null) {
          // read topic.topicName
          topicTopicName = topic.getTopicName();
          // read topic.participateNum
          topicParticipateNum = topic.getParticipateNum();
        }


        // read safeUnbox(topic.participateNum)
        topicParticipateNumUnbox = ViewDataBinding.safeUnbox(topicParticipateNum);
        // read @string/item_home_prime_topic_string_visitnum_(topic.participateNum)
        stringFormatResourcesItemHomePrimeTopicStringVisitnumTopicParticipateNum = visitNum.getResources().getString(StringResourceIds.item_home_prime_topic_string_visitnum, topicParticipateNum);


        // read safeUnbox(topic.participateNum) < 100
        flagBadgeTopicTopIsVisitCountSmallerLimitInt100 = (topicParticipateNumUnbox) < (100);
        // read safeUnbox(topic.participateNum) >= 100
        topicTopicParticipateNumGreaterEqualLimitInt100 = (topicParticipateNumUnbox) >= (100);
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Example: 250 participants shows hotBadge and visitNum and hides countBadge, and 30
      // participants does the reverse. The booleans go to ViewBindingAdapters.setVisible.
      ViewBindingAdapters.setVisible(this.hotBadge, topicTopicParticipateNumGreaterEqualLimitInt100);
      ViewBindingAdapters.setVisible(this.countBadge, flagBadgeTopicTopIsVisitCountSmallerLimitInt100);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.topicName, topicTopicName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitNum, stringFormatResourcesItemHomePrimeTopicStringVisitnumTopicParticipateNum);
      ViewBindingAdapters.setVisible(this.visitNum, topicTopicParticipateNumGreaterEqualLimitInt100);
    }
  }
}
