/*
 * RecyclerView adapter base that keeps its items in one mutable list and offers add, remove and
 * replace helpers over it. It also holds an item click listener, taken from the context, a setter
 * or a builder block. None of the list helpers notify the adapter, so callers must call the notify
 * methods themselves after changing data. getItemCount, getItem and getDataList all read the same
 * backing list.
 */
package com.zenvetia.calligraphy.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseNoHeadRecyclerAdapter<T, Q : RecyclerView.ViewHolder>(val context: Context? = null) : RecyclerView.Adapter<Q>() {
    var originList = arrayListOf<T>()
    // created from the context when one is given
    var layoutInflater: LayoutInflater? = null
    var listener: OnItemClickListener2? = null

    /** Callers also hand the listener over as setListener. */
    @JvmName("setItemListener")
    fun setListener(listener: OnItemClickListener2?) {
        this.listener = listener
    }

    /**
     * A context that implements the click interface becomes the default listener. Later
     * setListener or addItemListener calls replace it.
     */
    init {
        if (context != null) {
            layoutInflater = LayoutInflater.from(context)
            if (context is OnItemClickListener2) {
                listener = context as OnItemClickListener2
            }
        }
    }

    open fun setList(list: List<T>?) {
        if (list == null) return
        // Lists are compared with equals, so a list with equal contents is skipped too. Passing
        // originList itself is skipped as well, which avoids clearing the source before copying
        // from it.
        if (list == originList) return
        originList.clear()
        originList.run {
            addAll(list)
        }
    }

    fun addList(data: List<T>) {
        originList.addAll(data)
    }

    fun addItem(data: T) {
        originList.add(data)
    }

    fun addItems(list: List<T>?) {
        // Null or empty input leaves the list untouched, unlike addList, which accepts only
        // non-null lists.
        if (list.isNullOrEmpty()) {
            return
        }

        originList.addAll(list)
    }

    /**
     * The index must be within 0..size, otherwise ArrayList.add throws IndexOutOfBoundsException.
     */
    fun addItem(index: Int, data: T) {
        originList.add(index, data)
    }

    fun removeItem(index: Int) {
        originList.removeAt(index)
    }

    open fun getItem(index: Int): T {
        return originList[index]
    }

    fun clearList() {
        originList.clear()
    }

    override fun getItemCount(): Int {
        return originList.size
    }

    /**
     * Returns the live backing list, not a copy, so edits made through it change what the adapter
     * reports.
     */
    open fun getDataList() : MutableList<T> {
        return originList
    }

    /**
     * Runs the block against a fresh ItemClickAdapter and wraps the result, replacing any current
     * listener.
     */
    fun addItemListener(init: ItemClickAdapter.() -> Unit) {
        val t = ItemClickAdapter()
        t.init()
        listener = ItemListenerAdapter(t)
    }

    /**
     * Forwards both click kinds to the builder's adapter and returns its long-click result
     * unchanged.
     */
    class ItemListenerAdapter(private val itemClickAdapter: ItemClickAdapter) : OnItemClickListener2 {
        override fun onItemLongClick(view: View, position: Int): Boolean {
            return itemClickAdapter.onItemLongClick(view,position)
        }

        override fun onItemClick(view: View, position: Int) {
            itemClickAdapter.onItemClick(view,position)
        }
    }
}
