package com.zenvetia.calligraphy.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter with an optional header row before the items and an optional footer row after
 * them, each made by its creator. Item rows are made and bound with positions in the list, not in
 * the adapter; the subclasses name that pair createItemViewHolder/bindItem or by one of the other
 * names below, which hand on to each other.
 */
abstract class HFRecyclerViewAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    private val originList = ArrayList<T>()
    private var headerCreator: ((ViewGroup) -> RecyclerView.ViewHolder)? = null
    private var footerCreator: ((ViewGroup) -> RecyclerView.ViewHolder)? = null

    fun getOriginList(): List<T> = originList

    open fun setList(list: List<T>?) {
        originList.clear()
        list?.let { originList.addAll(it) }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): T = originList[position]

    fun setHeader(creator: (ViewGroup) -> RecyclerView.ViewHolder) {
        headerCreator = creator
        notifyDataSetChanged()
    }

    fun removeHeader() {
        headerCreator = null
        notifyDataSetChanged()
    }

    fun setFooter(creator: (ViewGroup) -> RecyclerView.ViewHolder) {
        footerCreator = creator
        notifyDataSetChanged()
    }

    fun setFooterCreator(creator: (ViewGroup) -> RecyclerView.ViewHolder) = setFooter(creator)

    /** Appends to the items; the caller notifies, as after setList's replacement. */
    fun addItems(items: List<T>) {
        originList.addAll(items)
    }

    private var itemClickListener: DefaultItemClickListener? = null

    /** The item click listener that subclasses hand their rows' clicks to. */
    val listener: DefaultItemClickListener? get() = itemClickListener

    fun setListener(listener: DefaultItemClickListener?) {
        itemClickListener = listener
    }

    fun removeFooter() {
        footerCreator = null
        notifyDataSetChanged()
    }

    fun getHeaderHolderCreator() = headerCreator

    fun getFooterHolderCreator() = footerCreator

    fun getHeaderCount() = if (headerCreator != null) 1 else 0

    fun getFooterCount() = if (footerCreator != null) 1 else 0

    fun getRealPosition(position: Int) = position - getHeaderCount()

    override fun getItemCount() = getHeaderCount() + originList.size + getFooterCount()

    override fun getItemViewType(position: Int): Int = when {
        position < getHeaderCount() -> TYPE_HEADER
        position >= getHeaderCount() + originList.size -> TYPE_FOOTER
        else -> getContentItemViewType(getRealPosition(position))
    }

    open fun getContentItemViewType(position: Int): Int = getDataItemViewType(position)

    open fun getDataItemViewType(position: Int): Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = when (viewType) {
        TYPE_HEADER -> headerCreator!!.invoke(parent) as VH
        TYPE_FOOTER -> footerCreator!!.invoke(parent) as VH
        else -> createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        if (getItemViewType(position) != TYPE_HEADER && getItemViewType(position) != TYPE_FOOTER) {
            bindItem(holder, getRealPosition(position))
        }
    }

    open fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateItemViewHolder(parent, viewType)

    open fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateDataViewHolder(parent, viewType)

    open fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): VH = onCreateViewHolder2(parent, viewType)

    open fun onCreateViewHolder2(parent: ViewGroup, viewType: Int): VH =
        throw IllegalStateException("${javaClass.name} makes no item rows")

    open fun bindItem(holder: VH, position: Int) = onBindItemViewHolder(holder, position)

    open fun onBindItemViewHolder(holder: VH, position: Int) = onBindDataViewHolder(holder, position)

    open fun onBindDataViewHolder(holder: VH, position: Int) = onBindViewHolder2(holder, position)

    open fun onBindViewHolder2(holder: VH, position: Int) {
    }

    companion object {
        const val TYPE_HEADER = 999
        const val TYPE_FOOTER = 1000
    }
}
