package com.zenvetia.calligraphy.base.adapter;

/**
 * Lets one BaseQuickWithPositionAdapter show several row layouts: each item gets a view type, and
 * each view type its layout.
 */
public interface MultiItemTypeSupport<T> {

    int getLayoutId(int viewType);

    int getItemViewType(int position, T t);
}
