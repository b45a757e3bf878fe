/*
 * Binds one painting data object to a search-recommendation row, showing the work's name, author
 * and time in text views and switching the like icon between two drawables. The constructor maps
 * the layout into six slots and calls invalidateAll, so a first bind is queued before any data is
 * set. setPaintingData stores the object, raises dirty bit 0x1 and requests a rebind.
 * executeBindings then takes and clears the flags and writes the values into the views. After its
 * initial value, mDirtyFlags is only read or written inside synchronized(this).
 */
package com.zenvetia.module.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources.BindingIds;
import app.resources.DrawableRes2;
import app.resources.ViewIds;

public class AdapterPaintingSearchRecommendBindingImpl extends AdapterPaintingSearchRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 5 holds the iv_painting view, which has an id but is never written by
        // executeBindings; mapBindings uses this table to place it in bindings[5].
        sViewsWithIds.put(ViewIds.iv_painting, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public AdapterPaintingSearchRecommendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, one more than the highest slot index used here
        // (5).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterPaintingSearchRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered. The slots passed up are 4 like icon, 5
        // painting image, 2 author, 1 name and 3 time.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.ivLike.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvName.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        // Queues a first pass; if no data is ever set, it runs with null data, giving null texts
        // and the nopraise icon.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 0x2 alone passes the 0x3 mask in
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the paintingData id is handled; any other id returns false. A value of the wrong
        // type fails the cast with ClassCastException.
        if (BindingIds.paintingData == variableId) {
            setPaintingData((com.zenvetia.calligraphy.ui.bbs.painting.PaintingOtherSeeDataObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPaintingData(@Nullable com.zenvetia.calligraphy.ui.bbs.painting.PaintingOtherSeeDataObject PaintingData) {
        this.mPaintingData = PaintingData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.paintingData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is no field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter that runs during this pass
            // raises a new bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ivLikeAndroidDrawableActivityPaintingMainIconPraiseIvLikeAndroidDrawableActivityPaintingMainIconNopraise = 0;
        com.zenvetia.calligraphy.ui.bbs.painting.PaintingOtherSeeDataObject paintingData = mPaintingData;
        java.lang.Boolean isLike1 = null;
        java.lang.String opusAuthor1 = null;
        java.lang.String opusTime1 = null;
        boolean isLike = false;
        android.graphics.drawable.Drawable AppCompatResourcesGetDrawableIvLikeContextIvLikeContext = null;
        java.lang.String opusName1 = null;

        // The 0x3 mask matches a data change (0x1) or a full invalidation (0x2); either one
        // rereads every value.
        if ((dirtyFlags & 0x3L) != 0) {


                // With null data, all three strings and the Boolean stay null.
                if (paintingData != null) {
                    // read paintingData.opusName
                    opusName1 = paintingData.getOpusName();
                    // read paintingData.isLike()
                    isLike1 = paintingData.isLike();
                    // read paintingData.opusAuthor
                    opusAuthor1 = paintingData.getOpusAuthor();
                    // read paintingData.opusTime
                    opusTime1 = paintingData.getOpusTime();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(paintingData.isLike())
                isLike = androidx.databinding.ViewDataBinding.safeUnbox(isLike1);
            // isLike came from safeUnbox, so a null like state counts as false. Bits 0x8 and 0x4
            // record the chosen branch in the local copy only.
            if((dirtyFlags & 0x3L) != 0) {
                if(isLike) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: isLike() true selects the praise drawable; null data, or a null or false
            // like state, selects nopraise.
            if (isLike) {
                    ivLikeAndroidDrawableActivityPaintingMainIconPraiseIvLikeAndroidDrawableActivityPaintingMainIconNopraise = DrawableRes2.activity_painting_main_icon_praise;
            } else {
                    ivLikeAndroidDrawableActivityPaintingMainIconPraiseIvLikeAndroidDrawableActivityPaintingMainIconNopraise = DrawableRes2.activity_painting_main_icon_nopraise;
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // AppCompatResources resolves the id against the icon's own context.
                AppCompatResourcesGetDrawableIvLikeContextIvLikeContext = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivLike.getContext(), ivLikeAndroidDrawableActivityPaintingMainIconPraiseIvLikeAndroidDrawableActivityPaintingMainIconNopraise);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivLike, AppCompatResourcesGetDrawableIvLikeContextIvLikeContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, opusAuthor1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, opusName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, opusTime1);
        }
    }
    // bit 0: paintingData changed, bit 1: invalidate all, bits 2-3: which like icon was chosen
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
