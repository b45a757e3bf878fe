package com.zenvetia.core.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with header rows above its content rows. A subclass gives the content: its count,
 * view types, holders and binding, with positions counted from the first content row. The
 * subclasses name these three under several names (Content, Real, Item, Adapter, Holder, and the
 * underscored _getItemCount/_onCreateViewHolder/_onBindViewHolder); each name falls through to the
 * next, so a subclass overrides whichever set it uses. With setShowHeader(true) the header shows: the
 * views added, or where none was added the view that _onCreateHeaderView makes.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Header view types count up from here, below any type a subclass uses for its content. */
    private static final int HEADER_TYPE_BASE = Integer.MIN_VALUE;
    /** Footer view types count up from here, above the header types. */
    private static final int FOOTER_TYPE_BASE = Integer.MIN_VALUE / 2;
    /** The made header's own type, so a view added in its place is never shown in its holder. */
    private static final int MADE_HEADER_TYPE = FOOTER_TYPE_BASE - 1;

    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private boolean showHeader;
    private boolean optionEnabled = true;

    /** Whether the content rows take taps; with false they still show but are disabled. */
    public void setOptionEnabled(boolean enabled) {
        optionEnabled = enabled;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
        notifyDataSetChanged();
    }

    private boolean madeHeader() {
        return showHeader && headerViews.isEmpty();
    }

    public View _onCreateHeaderView(ViewGroup parent) {
        throw new IllegalStateException(getClass().getName() + " makes no header view");
    }

    public void addHeaderView(@NonNull View view) {
        boolean replacesMade = madeHeader();
        headerViews.add(view);
        // The first view added takes the made header's row: the count stays and that row changes.
        if (replacesMade) notifyItemChanged(0);
        else notifyItemInserted(headerViews.size() - 1);
    }

    public void addHeader(@NonNull View view) {
        addHeaderView(view);
    }

    /** A row below the content rows. */
    public void addFooter(@NonNull View view) {
        footerViews.add(view);
        notifyItemInserted(getItemCount() - 1);
    }

    public void removeFooter(@NonNull View view) {
        int position = footerViews.indexOf(view);
        if (position >= 0) {
            footerViews.remove(position);
            notifyItemRemoved(getHeaderCount() + getContentItemCount() + position);
        }
    }

    public int getHeaderCount() {
        return headerViews.size() + (madeHeader() ? 1 : 0);
    }

    public int headerCount() {
        return getHeaderCount();
    }

    public int getFooterCount() {
        return footerViews.size();
    }

    public int getContentItemCount() { return getRealItemCount(); }
    public int getRealItemCount() { return getDataCount(); }
    public int getDataCount() { return getAdapterItemCount(); }
    public int getAdapterItemCount() { return getDataItemCount(); }
    public int getDataItemCount() { return _getItemCount(); }
    public int _getItemCount() { return 0; }

    public int getContentItemViewType(int position) { return _getItemViewType(position); }
    public int _getItemViewType(int position) { return 0; }

    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) { return onCreateRealViewHolder(parent, viewType); }
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) { return onCreateItemViewHolder(parent, viewType); }
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) { return createItemViewHolder(parent, viewType); }
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) { return onCreateAdapterViewHolder(parent, viewType); }
    public RecyclerView.ViewHolder onCreateAdapterViewHolder(ViewGroup parent, int viewType) { return onCreateDataViewHolder(parent, viewType); }
    public RecyclerView.ViewHolder onCreateDataViewHolder(ViewGroup parent, int viewType) { return onCreateVH(parent, viewType); }
    public RecyclerView.ViewHolder onCreateVH(ViewGroup parent, int viewType) { return onCreateHolder(parent, viewType); }

    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) { return _onCreateViewHolder(parent, viewType); }

    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        throw new IllegalStateException(getClass().getName() + " creates no content holder");
    }

    public void onBindContentViewHolder(VH holder, int position) { onBindRealViewHolder(holder, position); }
    public void onBindRealViewHolder(VH holder, int position) { onBindItemViewHolder(holder, position); }
    public void onBindItemViewHolder(VH holder, int position) { bindItemViewHolder(holder, position); }
    public void bindItemViewHolder(VH holder, int position) { onBindAdapterViewHolder(holder, position); }
    public void onBindAdapterViewHolder(VH holder, int position) { onBindDataViewHolder(holder, position); }
    public void onBindDataViewHolder(VH holder, int position) { onBindVH(holder, position); }
    public void onBindVH(VH holder, int position) { onBindHolder(holder, position); }
    public void onBindHolder(VH holder, int position) { _onBindViewHolder(holder, position); }
    public void _onBindViewHolder(VH holder, int position) { }

    @Override
    public int getItemCount() {
        return getHeaderCount() + getContentItemCount() + footerViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderCount()) return madeHeader() ? MADE_HEADER_TYPE : HEADER_TYPE_BASE + position;
        int footer = position - getHeaderCount() - getContentItemCount();
        if (footer >= 0) return FOOTER_TYPE_BASE + footer;
        return getContentItemViewType(position - getHeaderCount());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int header = viewType - HEADER_TYPE_BASE;
        if (header >= 0 && header < headerViews.size()) {
            return new RecyclerView.ViewHolder(headerViews.get(header)) { };
        }
        if (viewType == MADE_HEADER_TYPE) {
            return new RecyclerView.ViewHolder(_onCreateHeaderView(parent)) { };
        }
        int footer = viewType - FOOTER_TYPE_BASE;
        if (footer >= 0 && footer < footerViews.size()) {
            return new RecyclerView.ViewHolder(footerViews.get(footer)) { };
        }
        return onCreateContentViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position < getHeaderCount() || position >= getHeaderCount() + getContentItemCount()) return;
        holder.itemView.setEnabled(optionEnabled);
        onBindContentViewHolder((VH) holder, position - getHeaderCount());
    }
}
