/*
 * Connects a ForecastType value to the item_one_for_one views. Its title goes to secondaryText,
 * its desc to primaryText, and its icon to iconView through ViewBindingAdapters.setImageResource.
 * setData or setVariable stores the value and sets a dirty bit. executeBindings, run after a
 * rebind is requested, clears the bits under the lock and writes all three views. The constructor
 * maps five view slots, passes them to the superclass in field order and requests the first bind.
 */
package com.zenvetia.appblogic.databinding;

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

import com.zenvetia.dailystudy.usercenter.ui.main.find.ForecastType;

import app.res.BindingIds;
import app.res.ViewIds;
import db.ViewBindingAdapters;

public class ItemOneForOneBindingImpl extends ItemOneForOneBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // item_bg fills slot 4, which the constructor passes as itemBackground. Slots 0 to 3
        // become the root, secondaryText, iconView and primaryText, in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.item_bg, 4);
    }

    public ItemOneForOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemOneForOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (View) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        // itemBackground is absent from this list; it is found by ID but receives no values in
        // executeBindings.
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        this.iconView.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the invalidate-all bit, so the first bind writes every view even
                // before setData is called.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any ID other than BindingIds.item returns false. A value that is not a ForecastType
        // makes the cast throw.
        if (BindingIds.item == variableId) {
            setData((ForecastType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable ForecastType Data) {
        // Stores the value, sets bit 0x1, notifies observers of BindingIds.item, and then asks for
        // executeBindings to run.
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags together under the lock, so a concurrent setData is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String dataTitle = null;
        // When data is null these defaults remain: null texts and icon 0, and they are still
        // passed to the views.
        int dataIcon = 0;
        ForecastType data = this.data;
        String dataDesc = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.title
                    dataTitle = data.getTitle();
                    // read data.desc
                    dataDesc = data.getDesc();
                    // read data.icon
                    dataIcon = data.getIcon();
                }
        }
        // Example: setData before the first bind leaves flags 0x3, and afterwards leaves 0x1.
        // Either way the mask is nonzero, so desc is written to primaryText, title to
        // secondaryText and icon to iconView.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.primaryText, dataDesc);
            ViewBindingAdapters.setImageResource(this.iconView, dataIcon);
            TextViewBindingAdapter.setText(this.secondaryText, dataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
