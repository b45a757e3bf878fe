/*
 * Fixes BaseQuickWithPositionAdapter's row holder to BaseAdapterHelper. Each constructor passes
 * straight to the parent's, with either one row layout or a MultiItemTypeSupport, and optional
 * starting data.
 */
package com.zenvetia.calligraphy.base.adapter;

import android.content.Context;

import java.util.List;

/**
 * A BaseQuickWithPositionAdapter whose rows are plain BaseAdapterHelpers.
 */
public abstract class QuickWithPositionAdapter<T> extends BaseQuickWithPositionAdapter<T, BaseAdapterHelper> {

    protected QuickWithPositionAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    protected QuickWithPositionAdapter(Context context, int layoutResId, List<T> data) {
        super(context, layoutResId, data);
    }

    /**
     * With a MultiItemTypeSupport, each item's view type picks its row layout in place of a single
     * layoutResId.
     */
    protected QuickWithPositionAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport) {
        super(context, multiItemTypeSupport);
    }

    protected QuickWithPositionAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport, List<T> data) {
        super(context, multiItemTypeSupport, data);
    }
}
