/*
 * Concrete data binding for the VIP balance dialog, turning the vip flag and vipData's balance
 * into view visibility and a hint string. Each setter stores its value, sets a bit in mDirtyFlags
 * and requests a rebind, and the framework later calls executeBindings. That method reads and
 * clears the flags under the lock, works out every derived value, then writes all six view updates
 * in one pass whenever any input bit is set. The constructor calls invalidateAll, so the first
 * rebind always runs the full pass.
 */
package com.zenvetia.module.bbs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenvetia.calligraphy.ui.bbs.painting.PaintingVipDataObject;

import app.resources.BindingIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;
import db.ViewBindingAdapters;

/**
 * mDirtyFlags is shared by the setters, invalidateAll and executeBindings, and every access to it
 * is made under synchronized(this).
 */
public class DialogPaintingVipBalanceBindingImpl extends DialogPaintingVipBalanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 7 and 8 are filled by view id, while slots 0 to 6 are the views bound by
        // expressions in the layout, which mapBindings collects without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_mask, 7);
        sViewsWithIds.put(ViewIds.btn_close, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.view.View mboundView4;

    public DialogPaintingVipBalanceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 9 slots, indexed 0 to 8, matching the largest index used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogPaintingVipBalanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since no observable is watched, and each array slot is handed to
        // the matching base field: 8 to btnClose, 6 to titleText, 3 to countText, 5 to
        // balanceText, 7 to ivMask, 2 to downloadText and 1 to hintText.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the bound views, so those tags hold
        // nothing once binding is set up.
        this.countText.setTag(null);
        this.balanceText.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.downloadText.setTag(null);
        this.hintText.setTag(null);
        this.titleText.setTag(null);
        // Tags the root with this binding, so a later DataBindingUtil lookup on the same view can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh. Because executeBindings tests the mask 0x7, this
                // forces every update even though neither variable bit is set.
                mDirtyFlags = 0x4L;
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
        // Returns false for any id that is not one of the two variables, so callers can tell the
        // id was not handled.
        if (BindingIds.vip == variableId) {
            setVip((Boolean) variable);
        }
        else if (BindingIds.vipData == variableId) {
            setVipData((PaintingVipDataObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVip(@Nullable Boolean Vip) {
        this.mVip = Vip;
        synchronized(this) {
            // Bit 0x1 marks vip as changed, and 0x2 does the same for vipData in the other setter.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.vip);
        // Only schedules a rebind. The views change once executeBindings runs, not during this
        // call.
        super.requestRebind();
    }

    @Override
    public void setVipData(@Nullable PaintingVipDataObject VipData) {
        this.mVipData = VipData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.vipData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the binding registers no observable fields and so has none
        // to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding sets new bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean vip = mVip;
        PaintingVipDataObject vipData = mVipData;
        Integer vipDataBalance = null;
        boolean notVip = false;
        boolean isVip = false;
        int balance = 0;
        boolean hasBalance = false;

        // The low bits mark changed variables; the higher bits record which branches need evaluating.
        if ((dirtyFlags & 0x7L) != 0) {
            // safeUnbox turns a null vip into false, and a null vipData or null balance into 0. So
            // with nothing set, the dialog binds as a non-VIP user with a balance of 0.
            boolean safeUnboxVip = ViewDataBinding.safeUnbox(vip);
            if (vipData != null) {
                vipDataBalance = vipData.getBalance();
            }
            notVip = !safeUnboxVip;
            isVip = safeUnboxVip;
            balance = ViewDataBinding.safeUnbox(vipDataBalance);
            if ((dirtyFlags & 0x7L) != 0) {
                // These higher bits record the branch each condition took. 0x800, set below when
                // not VIP, is the bit that later gates the count string.
                dirtyFlags |= notVip ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (isVip) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x1000L;
                }
                else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x800L;
                }
            }
            hasBalance = balance > 0;
            if ((dirtyFlags & 0x7L) != 0) {
                dirtyFlags |= hasBalance ? 0x10L : 0x8L;
            }
        }

        boolean countVisible = false;
        boolean downloadVisible = false;
        if ((dirtyFlags & 0x7L) != 0) {
            // Both values come out as notVip && hasBalance. For example vip=false with balance 3
            // makes both true, while vip=true or a balance of 0 makes both false.
            countVisible = notVip ? hasBalance : false;
            downloadVisible = hasBalance ? notVip : false;
        }

        boolean balanceNotNull = false;
        if ((dirtyFlags & 0x800L) != 0) {
            if (vipData != null) {
                vipDataBalance = vipData.getBalance();
            }
            balanceNotNull = vipDataBalance != null;
            if ((dirtyFlags & 0x800L) != 0) {
                dirtyFlags |= balanceNotNull ? 0x400L : 0x200L;
            }
        }

        // 0x20 is set only when not VIP, so this starts true only for a non-VIP user with a
        // balance of 0. A VIP user then forces it true, so the title is hidden only for a non-VIP
        // user with a positive balance.
        boolean titleVisible = (dirtyFlags & 0x20L) != 0 && balance == 0;
        if ((dirtyFlags & 0x7L) != 0) {
            if (isVip) {
                titleVisible = true;
            }
        }
        else {
            titleVisible = false;
        }

        String countString = null;
        // Runs only on the non-VIP path and formats the balance, or 0 when it is null, into a
        // string taken from hintText's resources.
        if ((dirtyFlags & 0x800L) != 0) {
            Integer count = balanceNotNull ? vipDataBalance.intValue() : 0;
            countString = hintText.getResources().getString(StringResourceIds.dialog_painting_vip_balance_count, count);
        }

        String hintString = null;
        if ((dirtyFlags & 0x7L) != 0) {
            // A VIP user sees the download string, and anyone else sees the formatted count. For
            // example vip=null with balance 5 gives the count string built from 5.
            if (isVip) {
                hintString = hintText.getResources().getString(StringResourceIds.dialog_painting_vip_balance_download);
            }
            else {
                hintString = countString;
            }
        }

        // countText, balanceText and the unnamed view at slot 4 always share one visibility.
        // btnClose and ivMask are never touched here.
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapters.setVisible(this.titleText, titleVisible);
            ViewBindingAdapters.setVisible(this.countText, countVisible);
            ViewBindingAdapters.setVisible(this.balanceText, countVisible);
            ViewBindingAdapters.setVisible(this.mboundView4, countVisible);
            ViewBindingAdapters.setVisible(this.downloadText, downloadVisible);
            TextViewBindingAdapter.setText(this.hintText, hintString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
