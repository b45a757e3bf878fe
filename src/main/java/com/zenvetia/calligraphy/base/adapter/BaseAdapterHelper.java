/*
 * Holds one row view for BaseQuickWithPositionAdapter and caches each child view it looks up in a
 * SparseArray keyed by id, so later binds skip findViewById.
 */
package com.zenvetia.calligraphy.base.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder of BaseQuickWithPositionAdapter: finds the row's views by id, once each.
 */
public class BaseAdapterHelper extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseAdapterHelper(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        // A null entry, from an id that is not in the row, is looked up again on every call, since
        // a missing entry and a stored null look the same here.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // An unchecked cast: the caller's expected type decides T, so a wrong type fails only
        // where the result is used.
        return (T) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return this;
    }
}
