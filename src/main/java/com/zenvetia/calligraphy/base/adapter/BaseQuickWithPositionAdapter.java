/*
 * Base RecyclerView adapter that inflates one fixed layout, or a per-type layout chosen by
 * MultiItemTypeSupport, and hands each item with its position to the subclass's convert. Every row
 * view it creates gets this adapter as its click and long-click listener. onBindViewHolder stores
 * the bound position as the row's tag, and the click handlers read that tag back to report the
 * position. The item list is held by reference and is shared with callers through the getters.
 */
package com.zenvetia.calligraphy.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickWithPositionAdapter<T,H extends BaseAdapterHelper> extends RecyclerView.Adapter<BaseAdapterHelper> implements View.OnClickListener, View.OnLongClickListener{

    protected static final String TAG = BaseQuickWithPositionAdapter.class.getSimpleName();

    /**
     * When set, it decides the view types and their layouts, and layoutId is not used for
     * inflation.
     */
    protected MultiItemTypeSupport<T> multiItemTypeSupport;

    protected final Context context;

    protected List<T> data;

    protected int layoutId;

    protected OnItemClickListener2 onItemClickListener = null;

    protected OnItemLongClickListener onItemLongClickListener = null;

    protected BaseQuickWithPositionAdapter(Context context, int layoutResId) {
        this(context, layoutResId, null);
    }

    /**
     * A null list is ignored; otherwise the items are appended to the held list and the whole list
     * is redrawn, not only the new range.
     */
    public void addData(List<T> data) {
        if (data == null) {
            return;
        }
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    /** The shown items themselves (the same list as getData), for callers that change them in place. */
    public List<T> getAll() {
        return data;
    }

    public List<T> getData() {
        return data;
    }

    /** The list, under the name the screens call it by. */
    public List<T> getDataList() {
        return data;
    }

    @Override
    public void onBindViewHolder(BaseAdapterHelper holder, int position) {
        // onClick and onLongClick read this tag as the position, so it must be set on every bind,
        // including when a recycled view is rebound at a new position.
        holder.itemView.setTag(position);
        convert((H)holder, getItem(position), position);
    }

    protected abstract void convert(H helper, T data, int position);

    @Override
    public BaseAdapterHelper onCreateViewHolder(ViewGroup parent, int viewType) {
        // With MultiItemTypeSupport the view type is mapped to a layout id; without it
        // getItemViewType returns the default type and the single layoutId is inflated.
        int layoutId = viewType;
        View view;
        if (multiItemTypeSupport != null) {
            layoutId = multiItemTypeSupport.getLayoutId(viewType);
            view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }else {
            view = LayoutInflater.from(parent.getContext()).inflate(this.layoutId, parent, false);
        }
        // This one adapter listens on every row, so a single listener field serves all rows.
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        return new BaseAdapterHelper(view);
    }

    public Context getContext() {
        return this.context;
    }

    public T getItem(int position) {
        // Positions at or past the end yield null instead of throwing.
        if (position >= this.data.size()) {
            return null;
        }
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (multiItemTypeSupport != null) {
            return multiItemTypeSupport.getItemViewType(position, getItem(position));
        }
        return super.getItemViewType(position);
    }

    protected BaseQuickWithPositionAdapter(Context context, int layoutResId, List<T> data) {
        // A null list becomes a new empty ArrayList, so data is never null after construction; a
        // non-null list is kept as given, not copied.
        this.data = data == null ? new ArrayList<>() : data;
        this.context = context;
        this.layoutId = layoutResId;
    }

    protected BaseQuickWithPositionAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport) {
        this(context, multiItemTypeSupport, null);
    }

    protected BaseQuickWithPositionAdapter(Context context, MultiItemTypeSupport<T> multiItemTypeSupport, List<T> data) {
        this.context = context;
        this.data = data == null ? new ArrayList<>() : data;
        this.multiItemTypeSupport = multiItemTypeSupport;
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true consumes the long press so no click follows; with no listener, false lets
        // the normal click go through.
        if (onItemLongClickListener != null) {
            onItemLongClickListener.onItemLongClick(v, (int) v.getTag());
            return true;
        }
        return false;
    }

    public void setData(List<T> data) {
        // Null empties the current list in place and keeps the same list object; a non-null list
        // replaces the reference, so later changes made through it show in this adapter.
        if (data == null) {
            if (this.data != null && !this.data.isEmpty()){
                this.data.clear();
            }
        } else {
            this.data = data;
        }

        notifyDataSetChanged();
    }

}
