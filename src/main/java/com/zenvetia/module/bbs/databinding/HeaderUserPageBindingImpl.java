/*
 * Binds a user profile header to a UserPageProfileViewObject. setUserPageInfo stores the object
 * and marks it dirty, and executeBindings later copies its name, counts and relation flag into the
 * header's views. The follow button's look comes from the object's relation LiveData, which
 * executeBindings registers as local field 0; onFieldChange then marks only the follow state dirty
 * when that value changes. All three paths share mDirtyFlags under the instance lock, and
 * executeBindings takes a snapshot and clears it, so each rebind updates just the views whose
 * inputs changed.
 */
package com.zenvetia.module.bbs.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zenvetia.calligraphy.ui.bbs.user.UserPageProfileViewObject;

import db.ViewBindingAdapters;
import app.resources.BindingIds;
import app.resources.ColorRes;
import app.resources.DrawableRes2;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

public class HeaderUserPageBindingImpl extends HeaderUserPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression are found by id and stored in the listed
        // slots of the bindings array, here slots 8 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_avatar, 8);
        sViewsWithIds.put(ViewIds.view_vips, 9);
        sViewsWithIds.put(ViewIds.layout_following, 10);
        sViewsWithIds.put(ViewIds.layout_fans, 11);
        sViewsWithIds.put(ViewIds.layout_praise, 12);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // 0x1: follow state changed, 0x2: userPageInfo changed, 0x4: invalidate all
    private long mDirtyFlags = -1L;

    public HeaderUserPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array: slot 0 is the root, the seven views set by
        // expressions take slots 1 to 7, and the id-only views take slots 8 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private HeaderUserPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, matching the single LiveData slot
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.zenvetia.calligraphy.base.view.UserVipsView) bindings[9]
            );
        // The tags of the expression-bound views are cleared once they are held in fields, and
        // setRootTag then attaches this binding to the root view.
        this.cover.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickname.setTag(null);
        this.bio.setTag(null);
        this.followCount.setTag(null);
        this.fansCount.setTag(null);
        this.likeCount.setTag(null);
        setRootTag(root);
        // The first pass runs with a null userPageInfo unless one is set before it: every count
        // shows "0", the name is null, the follow container is hidden and the button shows the
        // unfollow style.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x4 alone forces a full refresh because both masks used in
                // executeBindings, 0x6 and 0x7, include that bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1 and the 0x4 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the userPageInfo id is handled; any other id returns false and leaves the state
        // untouched.
        if (BindingIds.userPageInfo == variableId) {
            setUserPageInfo((com.zenvetia.calligraphy.ui.bbs.user.UserPageProfileViewObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUserPageInfo(@Nullable com.zenvetia.calligraphy.ui.bbs.user.UserPageProfileViewObject userPageInfo) {
        // Only the dirty bit is guarded by the lock, not the field write. notifyPropertyChanged
        // reports the bindable property to observers, and requestRebind schedules executeBindings.
        this.mUserPageInfo = userPageInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.userPageInfo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the relation LiveData registered in executeBindings; no other slot is
        // registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUserPageInfoFollowCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUserPageInfoFollowCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> UserPageInfoFollowCount, int fieldId) {
        // A LiveData change is reported as _all and marks the follow state dirty. Returning true
        // asks for a rebind.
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
        // The flags are copied and cleared under the lock. A setter call or LiveData change that
        // arrives while the views are updating sets fresh bits and gets its own rebind instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UserPageProfileViewObject userPageInfo = mUserPageInfo;
        boolean isUnFollow = false;
        String userPageInfoNickName = null;
        boolean userPageInfoShowFollow = false;
        String followCntText = null;
        String fansCntText = null;
        String praiseCntText = null;
        String followButtonText = null;
        int followButtonTextColor = 0;
        Drawable followButtonBackground = null;

        // 0x7 covers all three bits. After a relation change only 0x1 is set, so this block
        // rebuilds the follow button while the 0x6 block is skipped and the name and counts keep
        // their text.
        if ((dirtyFlags & 0x7L) != 0) {
            // Profile text is rebuilt only when the object was replaced (0x2) or everything was
            // invalidated (0x4). With a null object the counts fall back to 0 and the name to
            // null.
            if ((dirtyFlags & 0x6L) != 0) {
                int followCnt = 0;
                int praiseCnt = 0;
                int fansCnt = 0;
                if (userPageInfo != null) {
                    userPageInfoNickName = userPageInfo.getUserName();
                    userPageInfoShowFollow = userPageInfo.getShowRelation();
                    followCnt = userPageInfo.getFollowingNum();
                    praiseCnt = userPageInfo.getPraiseNum();
                    fansCnt = userPageInfo.getFansNum();
                }
                // Concatenation with an empty string turns each int into its decimal text, so a
                // count of 0 shows "0" rather than an empty view.
                followCntText = "" + followCnt;
                praiseCntText = "" + praiseCnt;
                fansCntText = "" + fansCnt;
            }

            LiveData<Integer> userPageInfoFollowCount = null;
            if (userPageInfo != null) {
                userPageInfoFollowCount = userPageInfo.getUserRelation();
            }
            // Registration runs on every pass so that the observed LiveData follows the current
            // object. Passing null, when there is no object or no LiveData, drops the earlier
            // observation.
            updateLiveDataRegistration(0, userPageInfoFollowCount);
            // a value of 0 means the user is not followed yet
            isUnFollow = ViewDataBinding.safeUnbox(userPageInfoFollowCount != null ? userPageInfoFollowCount.getValue() : null) == 0;

            if ((dirtyFlags & 0x7L) != 0) {
                if (isUnFollow) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // The button's color, background and label each pick their unfollow or following
            // resource from the same isUnFollow result. safeUnbox turns a missing LiveData or a
            // null value into 0, so a profile without relation data is shown as not followed.
            followButtonTextColor = getColorFromResource(bio, isUnFollow ? ColorRes.adapter_post_textcolor_unfollow : ColorRes.adapter_post_textcolor_following);
            followButtonBackground = AppCompatResources.getDrawable(this.container.getContext(), isUnFollow ? DrawableRes2.adapter_post_bcg_unfollow : DrawableRes2.adapter_post_bcg_following);
            followButtonText = isUnFollow ? bio.getResources().getString(StringResourceIds.follow) : bio.getResources().getString(StringResourceIds.already_follow);
        }

        // Each group of views is written only when its input bits are set, so views outside the
        // mask keep what an earlier pass gave them.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setVisible(this.cover, isUnFollow);
            ViewBindingAdapter.setBackground(this.container, followButtonBackground);
            TextViewBindingAdapter.setText(this.bio, followButtonText);
            this.bio.setTextColor(followButtonTextColor);
        }
        // These views depend only on the object itself, so a relation change alone (0x1) leaves
        // them as they were; the container's visibility follows getShowRelation.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindingAdapters.setVisible(this.container, userPageInfoShowFollow);
            TextViewBindingAdapter.setText(this.nickname, fansCntText);
            TextViewBindingAdapter.setText(this.followCount, followCntText);
            TextViewBindingAdapter.setText(this.fansCount, praiseCntText);
            TextViewBindingAdapter.setText(this.likeCount, userPageInfoNickName);
        }
    }
}
