/*
 * Shows one card per HomeFocusItem in a RecyclerView. setList swaps in the whole list and redraws
 * every row, and each holder is built by FocusListViewHolder.create with the listener that is
 * current when the holder is created.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homefocus

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemListener

/**
 * The recommended users of the focus page's header, one card each.
 */
class HomeFocusAdapter(private val context: Context) : RecyclerView.Adapter<FocusListViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Read only in onCreateViewHolder, so a listener set after rows exist reaches only the holders
     * made afterwards.
     */
    private var listener: PostItemListener? = null
    private var list: List<HomeFocusItem> = emptyList()

    fun setListener(listener: PostItemListener?) {
        this.listener = listener
    }

    /**
     * Replaces the cards; null shows none.
     */
    fun setList(list: List<HomeFocusItem>?) {
        // A null list becomes empty, so getItemCount returns 0 and no card is bound.
        this.list = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FocusListViewHolder =
        FocusListViewHolder.create(context, inflater, parent, listener)

    override fun onBindViewHolder(holder: FocusListViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
