/*
 * Base for a data-bound VIP balance dialog, combining final view fields with two bindable
 * variables, vip and vipData. Its setters are abstract, so the concrete subclass stores each
 * value, marks it dirty and schedules a rebind, while this class only keeps the values and returns
 * them. The static inflate and bind methods hand off to ViewDataBinding with this dialog's layout,
 * which builds the concrete binding for it.
 */
package com.zenvetia.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.calligraphy.ui.bbs.painting.PaintingVipDataObject;

import app.resources.LayoutRes;

public abstract class DialogPaintingVipBalanceBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView downloadText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ImageView ivMask;

    /**
     * Left null until setVip is called, and getVip returns it unchanged, null included.
     */
    @Bindable
    protected Boolean mVip;

    /**
     * The data object whose balance decides what the dialog shows. Null is allowed and is treated
     * as having no balance when bindings run.
     */
    @Bindable
    protected PaintingVipDataObject mVipData;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView balanceText;

    /**
     * The subclass passes views taken from its mapped bindings array, in the order of these
     * parameters, and _localFieldCount tells the base how many observable fields it listens to.
     */
    protected DialogPaintingVipBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView btnClose, TextView titleText, TextView countText, TextView balanceText, ImageView ivMask,
        TextView downloadText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.titleText = titleText;
        this.countText = countText;
        this.balanceText = balanceText;
        this.ivMask = ivMask;
        this.downloadText = downloadText;
        this.hintText = hintText;
    }

    /**
     * Implemented in the subclass, which also marks the change dirty and requests a rebind, so
     * assigning mVip directly would skip the view update.
     */
    public abstract void setVip(@Nullable Boolean vip);

    @Nullable
    public Boolean getVip() {
        return mVip;
    }

    @Nullable
    public PaintingVipDataObject getVipData() {
        return mVipData;
    }

    public abstract void setVipData(@Nullable PaintingVipDataObject vipData);

    /**
     * Uses DataBindingUtil's default component, so any binding adapters that need a component come
     * from whatever default was registered.
     */
    @NonNull
    public static DialogPaintingVipBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogPaintingVipBalanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * inflateInternal inflates the layout and builds the generated binding for it, returning it
     * typed as this abstract class.
     */
    @NonNull
    @Deprecated
    public static DialogPaintingVipBalanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogPaintingVipBalanceBinding>inflateInternal(inflater, LayoutRes.dialog_painting_vip_balance, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogPaintingVipBalanceBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<DialogPaintingVipBalanceBinding>inflateInternal(inflater, LayoutRes.dialog_painting_vip_balance, null, false, component);
    }

    public static DialogPaintingVipBalanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPaintingVipBalanceBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the result of ViewDataBinding.bind for this layout id, so the view must be the
        // root of this dialog's layout.
        return (DialogPaintingVipBalanceBinding)bind(component, view, LayoutRes.dialog_painting_vip_balance);
    }
}
