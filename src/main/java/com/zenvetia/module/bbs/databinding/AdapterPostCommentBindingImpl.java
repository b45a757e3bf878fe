/*
 * Binds one comment row in a post's comment list. A comment object supplies the name, content,
 * time and badge visibility, and two of its LiveData fields drive the praise icon, praise colour
 * and praise count. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, then
 * re-evaluates only the groups whose masks they hit: 0x1 is the praised flag, 0x2 the praise
 * count, 0x4 the comment, 0x8 the view model and 0x10 a full invalidation. Tapping the praise
 * layout sends the current comment to the view model.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.ColorRes;
import app.resources.DrawableRes2;
import app.resources.ViewIds;

/**
 * An implementation of AdapterPostCommentBinding that knows of both properties and view mappings.
 */
public class AdapterPostCommentBindingImpl extends AdapterPostCommentBinding implements view.click.ClickListener.ClickCallback {

    // includes (includes use ID mapping and binding classes)
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    // views with IDs (can be used for binding but have no setter or getter methods)
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Lists views that have IDs but no binding expressions and gives each a fixed slot in the
        // bindings array (9 to 13), so the constructor can pass them to the base class by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_avatar, 9);
        sViewsWithIds.put(ViewIds.layout_user, 10);
        sViewsWithIds.put(ViewIds.view_vips, 11);
        sViewsWithIds.put(ViewIds.tv_reply, 12);
        sViewsWithIds.put(ViewIds.layout_sub_comment, 13);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    @NonNull
    private final android.widget.TextView mTextPraise;

    @Nullable
    private final android.view.View.OnClickListener mCallback;

    // bits of the bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public AdapterPostCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots from the inflated tree: slot 0 is the root, slots 1 to 8 are
        // views with expressions, and slots 9 to 13 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private AdapterPostCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the praised LiveData and slot 1
        // for the praise-count LiveData, matching the IDs used in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[12]
                , (com.zenvetia.calligraphy.base.view.UserVipsView) bindings[11]
                );
        // Clears the layout tags that were used to locate bound views, so they do not stay on the
        // views after mapping.
        this.ivMaster.setTag(null);
        this.ivPraise.setTag(null);
        this.ivTeacher.setTag(null);
        this.layoutPraise.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvCommentTime.setTag(null);
        // The praise-count TextView is held only in this class and is written by both the
        // praised-colour group and the praise-count group.
        this.mTextPraise = (android.widget.TextView) bindings[6];
        this.mTextPraise.setTag(null);
        this.tvName.setTag(null);
        this.tvContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new view.click.ClickListener(this, 1);
        // Starting dirty makes the first executeBindings run every group, including attaching the
        // click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x10 instead of OR-ing is enough, because every mask tested in
            // executeBindings includes 0x10, so this one bit re-runs all groups.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set counts as pending, including the view-model bit that no binding
            // group reads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id other than comment and viewModel, so the caller knows
        // the value was not taken.
        boolean variableSet = true;
        if (BindingIds.comment == variableId) {
            setComment((com.zenvetia.calligraphy.ui.bbs.postdetail.CommentViewObject) variable);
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
    public void setComment(@Nullable com.zenvetia.calligraphy.ui.bbs.postdetail.CommentViewObject Comment) {
        this.mComment = Comment;
        synchronized(this) {
            // Bit 0x4 is part of the 0x15, 0x14 and 0x16 masks, so a new comment refreshes text,
            // badges, praise state and count, and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.comment);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 appears in no mask in executeBindings; the view model is read only when the
            // praise layout is clicked, so setting it changes no view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the praised flag
        // and 1 for the praise count; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeComment1IsPraised((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeComment2PraiseNum((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComment1IsPraised(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Comment1IsPraised, int fieldId) {
        // A LiveData value change, reported as _all, marks the binding dirty. Other property IDs
        // are ignored.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeComment2PraiseNum(androidx.lifecycle.MutableLiveData<java.lang.Integer> Comment2PraiseNum, int fieldId) {
        // Follows the same rule as the praised flag but sets bit 0x2, so only the praise-count
        // group is redone.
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
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvetia.calligraphy.ui.bbs.postdetail.CommentViewObject comment = mComment;
        androidx.lifecycle.LiveData<java.lang.Boolean> commentIsPraised = null;
        java.lang.Boolean commentIsPraisedValue = null;
        boolean commentIsPraisedUnboxed = false;
        int praiseTextColor = 0;
        android.graphics.drawable.Drawable praiseDrawable = null;
        java.lang.String commentName = null;
        boolean commentIsTeacher = false;
        int commentMasterFlag = 0;
        java.lang.String commentContent = null;
        java.lang.String commentTime = null;
        boolean commentIsMaster = false;
        androidx.lifecycle.LiveData<java.lang.Integer> commentPraiseNum = null;
        java.lang.Integer commentPraiseNumValue = null;
        java.lang.String praiseNumText = null;
        boolean hasPraises = false;

        // 0x17 is the union of the three value groups (0x1, 0x2 and 0x4, plus 0x10); a change to
        // the view model alone skips all value reads.
        if ((dirtyFlags & 0x17L) != 0) {


            // Example: a praised-flag change sets 0x1, so this group and the view updates under
            // the 0x15 check run, while name, content and count are left alone.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (comment != null) {
                        // read comment.isPraised
                        commentIsPraised = comment.isPraised();
                    }
                    // Registration runs even when the comment is null, so a null LiveData here
                    // drops the observer left from a previous comment's praised flag.
                    updateLiveDataRegistration(0, commentIsPraised);


                    if (commentIsPraised != null) {
                        // read comment.isPraised.getValue()
                        commentIsPraisedValue = commentIsPraised.getValue();
                    }


                    // safeUnbox turns a null value into false, so a missing comment or an unset
                    // LiveData shows the not-praised colour and icon.
                    commentIsPraisedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(commentIsPraisedValue);
                if((dirtyFlags & 0x15L) != 0) {
                    if(commentIsPraisedUnboxed) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read comment.isPraised.getValue() ? @color/adapter_psot_comment_textcolor_praised : @color/adapter_psot_comment_textcolor_notpraise
                    praiseTextColor = getColorFromResource(mTextPraise, commentIsPraisedUnboxed ? ColorRes.adapter_psot_comment_textcolor_praised : ColorRes.adapter_psot_comment_textcolor_notpraise);


                    // read comment.isPraised.getValue() ? @drawable/post_more_thumb_up_clicking : @drawable/post_more_thumb_up_unclick
                    praiseDrawable = commentIsPraisedUnboxed ? AppCompatResources.getDrawable(ivPraise.getContext(), DrawableRes2.post_more_thumb_up_clicking) : AppCompatResources.getDrawable(ivPraise.getContext(), DrawableRes2.post_more_thumb_up_unclick);
            }

                if ((dirtyFlags & 0x14L) != 0) {

                        if (comment != null) {
                            commentName = comment.getName();
                            commentIsTeacher = comment.isTeacher();
                            commentMasterFlag = comment.getMasterFlag();
                            commentContent = comment.getContent();
                            commentTime = comment.getTime();
                        }


                        // read comment.masterFlag == 1
                        commentIsMaster = (commentMasterFlag) == (1);
                }
                if ((dirtyFlags & 0x16L) != 0) {

                        if (comment != null) {
                            // read comment.praiseNum
                            commentPraiseNum = comment.getPraiseNum();
                        }
                        // As with the praised flag, slot 1 is re-registered on each pass, so the
                        // observer follows the current comment's count.
                        updateLiveDataRegistration(1, commentPraiseNum);


                        if (commentPraiseNum != null) {
                            // read comment.praiseNum.getValue()
                            commentPraiseNumValue = commentPraiseNum.getValue();
                        }


                        // String concatenation gives "3" for a count of 3 and "null" when the
                        // value is null; the null case is still hidden, because safeUnbox below
                        // turns it into 0.
                        praiseNumText = "" + commentPraiseNumValue;
                        // read comment.praiseNum.getValue() != 0
                        hasPraises = androidx.databinding.ViewDataBinding.safeUnbox(commentPraiseNumValue) != 0;
                }
        }
        // Name, time, content and the two badges depend only on the comment object, so they are
        // rewritten only on bit 0x4 or a full invalidation.
        if ((dirtyFlags & 0x14L) != 0) {

                db.ViewBindingAdapters.setVisible(this.ivMaster, commentIsMaster);
                db.ViewBindingAdapters.setVisible(this.ivTeacher, commentIsTeacher);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentTime, commentTime);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, commentName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, commentContent);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPraise, praiseDrawable);
            this.mTextPraise.setTextColor(praiseTextColor);
        }
        // The listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            this.layoutPraise.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTextPraise, praiseNumText);
            db.ViewBindingAdapters.setVisible(this.mTextPraise, hasPraises);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel viewModel = mViewModel;
        // comment
        com.zenvetia.calligraphy.ui.bbs.postdetail.CommentViewObject viewModelComment = mComment;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // With no view model set, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // The comment is cast to PostDetailCommentListViewObject, so at click time the bound
            // comment must be of that type or null; otherwise a ClassCastException is thrown.
            viewModel.likeComment((com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailCommentListViewObject) viewModelComment);
        }
    }
}
