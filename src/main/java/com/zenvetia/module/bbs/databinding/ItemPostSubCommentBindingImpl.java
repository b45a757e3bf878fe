/*
 * Keeps the sub-comment item views in step with a PostSubCommentViewObject. Setters and LiveData
 * callbacks set bits in one shared dirty mask: 0x1 for the count, 0x2 for the like flag, 0x4 for
 * subComment, 0x8 for viewModel and 0x10 for a full rebind. executeBindings later takes and clears
 * that mask under a lock and updates only the views whose bits are set. The like flag and the
 * thumbs-up count are observed as LiveData, so a change in either redraws the icon, count text and
 * colour without setting the variable again. A click on the reply row forwards the current
 * sub-comment to the view model.
 */
package com.zenvetia.module.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.ColorRes;
import app.resources.DrawableRes2;
import app.resources.ViewIds;

import view.click.ClickListener;

import db.ViewBindingAdapters;

/**
 * Implements ClickListener.ClickCallback so that the listener built in the constructor can hand
 * clicks back to _internalCallbackOnClick.
 */
public class ItemPostSubCommentBindingImpl extends ItemPostSubCommentBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression go to fixed slots 11 to 13 of the bindings
        // array; this layout has no included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_avatar, 11);
        sViewsWithIds.put(ViewIds.layout_names, 12);
        sViewsWithIds.put(ViewIds.tv_reply, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemPostSubCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array, indexes 0 to 13. Slot 0 is the root, slots 1 to 10
        // come from the layout's binding tags, and slots 11 to 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemPostSubCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData slots: 0 for the thumbs-up count and 1 for the like
        // flag, matching onFieldChange. Each slot index maps to one field; for example,
        // bindings[2] is masterTag and bindings[8] is the count text, kept as mboundView8.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags used by mapBindings; setRootTag then tags the root with this binding so
        // the binding can be found again from the view.
        this.masterTag.setTag(null);
        this.thumbIcon.setTag(null);
        this.multiTag.setTag(null);
        this.preMasterTag.setTag(null);
        this.replyLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.contentText.setTag(null);
        this.nickNameText.setTag(null);
        this.timeText.setTag(null);
        this.preNickNameText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone is enough, because every block in
                // executeBindings tests a mask that includes it, so any earlier pending bits are
                // covered. The mask starts with every bit set until this first call.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock as the writers; this binding has no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than subComment and viewModel, so a caller can tell an
        // unknown variable from one that was set.
        if (BindingIds.subComment == variableId) {
            setSubComment((com.zenvetia.calligraphy.ui.bbs.postdetail.PostSubCommentViewObject) variable);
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
    public void setSubComment(@Nullable com.zenvetia.calligraphy.ui.bbs.postdetail.PostSubCommentViewObject subComment) {
        this.mSubComment = subComment;
        synchronized(this) {
            // 0x4 drives the text, the tag visibility and the LiveData re-registration blocks in
            // executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.subComment);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // No block in executeBindings tests 0x8, so changing the view model redraws nothing;
            // the view model is read only when the reply row is clicked.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are the ids passed to updateLiveDataRegistration; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeMThumbsUpCommentNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeMIsLikeIt((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMThumbsUpCommentNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> MThumbsUpCommentNum, int fieldId) {
        // Only a whole-value change (BindingIds._all) marks the count dirty; returning true tells
        // the library a rebind is needed.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMIsLikeIt(androidx.lifecycle.MutableLiveData<java.lang.Boolean> MIsLikeIt, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change that arrives during binding
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String replyNickName = null;
        int isMasterSubComment = 0;
        com.zenvetia.calligraphy.ui.bbs.postdetail.PostSubCommentViewObject subComment = this.mSubComment;
        boolean isMaster = false;
        java.lang.String replyTime = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> isLikeIt = null;
        java.lang.String preNickName = null;
        java.lang.String replyContent = null;
        boolean preIsMasterSubCommentGetPreIsMasterInt1 = false;
        boolean booleanIsMulti = false;
        android.graphics.drawable.Drawable tvIvIconViewAndroidDrawable = null;
        java.lang.Boolean myIsLikeItGetValue = null;
        int isMultiSubCommentInt1 = 0;
        java.lang.Integer myThumbsUpCommentNumGetValue = null;
        int colorRes = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> thumbsUpCommentNum = null;
        String thumbsUpCommentNum1 = null;
        boolean myThumbsUpCommentNumGetValueInt0 = false;

        // 0x17 covers a full rebind, subComment and both LiveData bits; a mask holding only 0x8
        // skips all reading.
        if ((dirtyFlags & 0x17L) != 0) {


                // These fields are read only when subComment or a full rebind is pending. With a
                // null subComment the strings stay null and the int flags stay 0, so isMaster and
                // isMulti are false. A flag counts as set only when it equals exactly 1.
                if ((dirtyFlags & 0x14L) != 0) {
                    if (subComment != null) {
                        // read subComment.replyNickName
                        replyNickName = subComment.getReplyNickName();
                        // read subComment.replyTime
                        replyTime = subComment.getReplyTime();
                        // read subComment.isMaster()
                        isMasterSubComment = subComment.isMaster();
                        // read subComment.isMulti()
                        isMultiSubCommentInt1 = subComment.isMulti();
                        // read subComment.preNickName
                        preNickName = subComment.getPreNickName();
                        // read subComment.replyContent
                        replyContent = subComment.getReplyContent();
                    }


                        // read isMaster
                        isMaster = (isMasterSubComment) == (1);
                        // read isMulti
                        booleanIsMulti = (isMultiSubCommentInt1) == (1);
                    // The isMulti branch sets 0x400 or 0x200; 0x400 is what later causes
                    // preIsMaster to be read.
                    if((dirtyFlags & 0x14L) != 0) {
                        if(booleanIsMulti) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                }
                // Also entered for 0x1 alone, so a new count value is read from the same LiveData
                // without touching the text fields.
                if ((dirtyFlags & 0x15L) != 0) {
                    if (subComment != null) {
                        // read subComment.thumbsUpCommentNum
                        thumbsUpCommentNum = subComment.getThumbsUpCommentNum();
                    }
                    // Points slot 0 at the current LiveData and replaces any earlier registration,
                    // so a new subComment stops updates from the old object's count.
                    updateLiveDataRegistration(0, thumbsUpCommentNum);

                    // read (subComment.thumbsUpCommentNum != null) ? subComment.thumbsUpCommentNum.getValue() : null
                    myThumbsUpCommentNumGetValue = thumbsUpCommentNum != null ? thumbsUpCommentNum.getValue() : null;


                    // String.valueOf on an Integer turns a count of 3 into "3" and a null value
                    // into the text "null". safeUnbox below turns null into 0, so both a null
                    // count and a count of 0 leave the view hidden.
                    thumbsUpCommentNum1 = java.lang.String.valueOf(myThumbsUpCommentNumGetValue);


                    thumbsUpCommentNum1 = ("" + thumbsUpCommentNum1);


                    // read thumbsUpCommentNum value != 0
                    myThumbsUpCommentNumGetValueInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(myThumbsUpCommentNumGetValue)) != (0);
                }
                // Same pattern for the like flag in slot 1. A null LiveData or a null value
                // unboxes to false, which selects the unclicked icon and the not-praised colour.
                if ((dirtyFlags & 0x16L) != 0) {
                    if (subComment != null) {
                        // read subComment.isLikeIt
                        isLikeIt = subComment.isLikeIt();
                    }
                    updateLiveDataRegistration(1, isLikeIt);
                    // read (subComment.isLikeIt != null) ? subComment.isLikeIt.getValue() : null
                    myIsLikeItGetValue = isLikeIt != null ? isLikeIt.getValue() : null;
                    if((dirtyFlags & 0x16L) != 0) {
                        // These bits record which branch was taken; the icon and colour the views
                        // use are computed just below.
                        if(androidx.databinding.ViewDataBinding.safeUnbox(myIsLikeItGetValue)) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read isLikeIt ? @drawable/post_more_thumb_up_clicking : @drawable/post_more_thumb_up_unclick
                    tvIvIconViewAndroidDrawable = androidx.databinding.ViewDataBinding.safeUnbox(myIsLikeItGetValue) ? AppCompatResources.getDrawable(this.thumbIcon.getContext(), DrawableRes2.post_more_thumb_up_clicking) : AppCompatResources.getDrawable(this.thumbIcon.getContext(), DrawableRes2.post_more_thumb_up_unclick);


                    // read isLikeIt ? @color/adapter_psot_comment_textcolor_praised : @color/adapter_psot_comment_textcolor_notpraise
                    colorRes = androidx.databinding.ViewDataBinding.safeUnbox(myIsLikeItGetValue)? getColorFromResource(mboundView8, ColorRes.adapter_psot_comment_textcolor_praised) : getColorFromResource(mboundView8, ColorRes.adapter_psot_comment_textcolor_notpraise);
                }
        }
        // preIsMaster is read only for multi replies. Otherwise it stays false, and preMasterTag
        // stays hidden because it needs both isMulti and preIsMaster.
        if ((dirtyFlags & 0x400L) != 0) {

                // read subComment.preIsMaster
                preIsMasterSubCommentGetPreIsMasterInt1 = ((subComment != null ? subComment.getPreIsMaster() : 0) == 1);
        }
        // Text and tag visibility change only with a new subComment or a full rebind, never when a
        // LiveData value changes.
        if ((dirtyFlags & 0x14L) != 0) {

                // isMaster
                ViewBindingAdapters.setVisible(this.masterTag, isMaster);
                // isMulti
                ViewBindingAdapters.setVisible(this.multiTag, booleanIsMulti);
                // isMulti && preIsMaster
                ViewBindingAdapters.setVisible(this.preMasterTag, (booleanIsMulti) && (preIsMasterSubCommentGetPreIsMasterInt1));
                // read subComment.replyContent
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, replyContent);
                // read subComment.replyNickName
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nickNameText, replyNickName);
                // read subComment.replyTime
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, replyTime);
                // read subComment.preNickName
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.preNickNameText, preNickName);
                // isMulti
                ViewBindingAdapters.setVisible(this.preNickNameText, booleanIsMulti);
        }
        // The icon and the count colour both follow the like flag and are recomputed together, so
        // they never disagree.
        if ((dirtyFlags & 0x16L) != 0) {

                // read subComment.isLikeIt
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbIcon, tvIvIconViewAndroidDrawable);
                // read isLikeIt ? @color/adapter_psot_comment_textcolor_praised : @color/adapter_psot_comment_textcolor_notpraise
                this.mboundView8.setTextColor(colorRes);
        }
        // The listener is attached only on a full rebind, which the constructor triggers, because
        // the listener never changes afterwards.
        if ((dirtyFlags & 0x10L) != 0) {

                this.replyLayout.setOnClickListener(mCallback1);
        }
        // The count text and its visibility update on a count change, a new subComment or a full
        // rebind.
        if ((dirtyFlags & 0x15L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, thumbsUpCommentNum1);
                // thumbsUpCommentNum value != 0
                ViewBindingAdapters.setVisible(this.mboundView8, myThumbsUpCommentNumGetValueInt0);
        }
    }

    /**
     * sourceId is not checked because mCallback1 is the only listener.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // subComment
        com.zenvetia.calligraphy.ui.bbs.postdetail.PostSubCommentViewObject subComment = this.mSubComment;



        // With no view model set, the click is ignored; subComment is passed as is and may be
        // null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.likeSubComment(subComment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
