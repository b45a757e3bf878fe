/*
 * Shows the downloads page's folder rows and routes taps on them. Each row's selectState sets both
 * its look and what a tap does. At 0 the tap goes to the listener with the folder's subject.
 * Otherwise the tap flips the state on the shared folder object and redraws only that row.
 */
package com.zenvetia.course.ui.vip.newcoursedownload.mydownload

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.R

/**
 * The downloads page's folders. While editing, a tap selects a subject's folder; otherwise it
 * opens the folder (the unfinished downloads' row always opens).
 */
class MyDownloadItemAdapter : RecyclerView.Adapter<MyDownloadItemAdapter.Holder>() {
    interface OnItemActionListener {
        fun onItemClick(subjectId: Int?, subjectName: String?)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_name_item_my_download)
        val select: View = view.findViewById(R.id.iv_select_my_download)
    }

    private val items = ArrayList<MyDownloadViewModel.DownloadFolder>()
    private var listener: OnItemActionListener? = null

    fun setOnItemActionListener(listener: OnItemActionListener) {
        this.listener = listener
    }

    /**
     * A null list empties the adapter. The folder objects are kept by reference, so state changed
     * here is seen by anything else that holds the same objects.
     */
    fun setData(list: List<MyDownloadViewModel.DownloadFolder>?) {
        items.clear()
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_item_my_download, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.name.text = item.subjectName
        holder.select.visibility = if (item.selectState == 0) View.GONE else View.VISIBLE
        holder.select.isSelected = item.selectState == 2
        holder.itemView.setOnClickListener {
            if (item.selectState == 0) {
                listener?.onItemClick(item.subjectId, item.subjectName)
            } else {
                // Flips between 1 and 2: 3 - 1 gives 2 (selected) and 3 - 2 gives 1. State 0 never
                // reaches this branch.
                item.selectState = 3 - item.selectState
                notifyItemChanged(holder.bindingAdapterPosition)
            }
        }
    }
}
