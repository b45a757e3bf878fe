/*
 * Base RecyclerView adapter that keeps its items in originList, counts and looks them up from that
 * list, and holds an optional ItemClickListener for subclasses to use.
 */
package com.zenvetia.core.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseNoHeadRecyclerAdapter<T : Any, Q : RecyclerView.ViewHolder>(private val context: Context? = null) :
        RecyclerView.Adapter<Q>() {

    val originList : ArrayList<T> = ArrayList()
    private var inflater: LayoutInflater? = null
    var callback : ItemClickListener? = null

    /** The form the screens call; the same as assigning callback. */
    @JvmName("setItemClickCallback")
    fun setCallback(callback: ItemClickListener?) {
        this.callback = callback
    }

    init {
        // With no context, inflater stays null; a context that is itself an ItemClickListener
        // becomes the callback without a setCallback call.
        context?.apply {
            inflater = LayoutInflater.from(this)
            if (this is ItemClickListener) {
                callback = this
            }
        }
    }

    /**
     * Throws for any position outside 0 until originList.size.
     */
    fun getItem(position: Int) = originList[position]

    override fun getItemCount() = originList.size

    /**
     * No notify call is made, so the list on screen changes only once the adapter is notified.
     */
    fun setList(list: List<T>) {
        originList.clear()
        originList.addAll(list)
    }

}
