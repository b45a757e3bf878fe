/*
 * Implements the post detail content binding for a layout with no binding expressions. The
 * constructor maps fourteen id-bearing views into the base class fields, and the other methods
 * only keep the dirty-flag bookkeeping that ViewDataBinding expects. No observable field is
 * registered, and executeBindings changes no view.
 */
package com.zenvetia.module.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject;

import app.resources.BindingIds;
import app.resources.ViewIds;

public class IncludeHeaderPostDetailContentBindingImpl extends IncludeHeaderPostDetailContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot in the bindings array. For example, tv_content goes to slot 1, which
        // the constructor passes to the base class as contentText, and barrier goes to slot 7,
        // passed as barrier.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_content, 1);
        sViewsWithIds.put(ViewIds.webview_content, 2);
        sViewsWithIds.put(ViewIds.layout_pics, 3);
        sViewsWithIds.put(ViewIds.layout_video, 4);
        sViewsWithIds.put(ViewIds.send_video_preview, 5);
        sViewsWithIds.put(ViewIds.send_video_play, 6);
        sViewsWithIds.put(ViewIds.barrier, 7);
        sViewsWithIds.put(ViewIds.view_sound, 8);
        sViewsWithIds.put(ViewIds.tv_hit, 9);
        sViewsWithIds.put(ViewIds.tv_playtime, 10);
        sViewsWithIds.put(ViewIds.tv_topic, 11);
        sViewsWithIds.put(ViewIds.layout_label, 12);
        sViewsWithIds.put(ViewIds.barrier_topic_label, 13);
        sViewsWithIds.put(ViewIds.tv_copyright, 14);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public IncludeHeaderPostDetailContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 15 slots: slot 0 holds the root and slots 1 to 14 hold the views listed in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private IncludeHeaderPostDetailContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (com.zenvetia.calligraphy.ui.bbs.postadapter.PostLabelLayout) bindings[12]
            , (com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailImageLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.zenvetia.calligraphy.ui.bbs.sound.SoundView) bindings[8]
            , (android.webkit.WebView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // invalidateAll marks the binding dirty so that one executeBindings pass is scheduled, and
        // that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1 and the 0x2 from invalidateAll, keeps
            // this true until executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the postDetail id is accepted; other ids return false without touching state.
        if (BindingIds.postDetail == variableId) {
            setPostDetail((com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The variable is not used by any binding expression, so no rebind is requested.
    @Override
    public void setPostDetail(@Nullable PostDetailViewObject postDetail) {
        this.mPostDetail = postDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags under the lock is the whole bind step, so hasPendingBindings turns
        // false after one pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
