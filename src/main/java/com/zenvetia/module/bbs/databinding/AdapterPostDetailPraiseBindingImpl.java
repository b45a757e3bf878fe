/*
 * Binds one praise-list row: it keeps a PostPraiseListViewObject and copies its user name and
 * praise time into two text views. Setting the view model or invalidating raises bits in a shared
 * dirty mask under the object lock, then asks for a rebind. executeBindings later takes and clears
 * that mask and, if either bit is set, reads both strings and writes them. The avatar and VIP
 * views are only located and passed to the base class, never written here.
 */
package com.zenvetia.module.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenvetia.calligraphy.base.view.UserVipsView;
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostPraiseListViewObject;

import app.resources.BindingIds;
import app.resources.ViewIds;

public class AdapterPostDetailPraiseBindingImpl extends AdapterPostDetailPraiseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array: the avatar goes to slot 3 and the VIP view to
     * slot 4, matching the casts in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewIdMap = new SparseIntArray();

    @NonNull
    private final ConstraintLayout mboundView0;

    // dirty flag 0
    private long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sViewIdMap.put(ViewIds.iv_avatar, 3);
        sViewIdMap.put(ViewIds.view_vips, 4);
    }

    public AdapterPostDetailPraiseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots hold the root at 0, the two text views at 1 and 2, and the mapped views at 3
        // and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewIdMap));
    }
    private AdapterPostDetailPraiseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (UserVipsView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared once the views are found, and setRootTag stores this binding on the
        // root view.
        this.mboundView0.setTag(null);
        this.tvUserName.setTag(null);
        this.tvReply.setTag(null);
        setRootTag(root);
        // Replaces the all-ones mask with 0x2 so the first pass writes the text views even if no
        // view model is ever set.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((PostPraiseListViewObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PostPraiseListViewObject ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change that lands during this
            // pass sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelPraiseTime = null;
        PostPraiseListViewObject viewModel = this.mViewModel;
        String viewModelUserName = null;

        // Mask 0x3 covers both bits, so 0x1 from setViewModel or 0x2 from invalidateAll each
        // forces both reads; a null view model leaves both strings null, which clears the two
        // texts.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.praiseTime
                    viewModelPraiseTime = viewModel.getPraiseTime();
                    // read viewModel.userName
                    viewModelUserName = viewModel.getUserName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvUserName, viewModelUserName);
            TextViewBindingAdapter.setText(this.tvReply, viewModelPraiseTime);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
