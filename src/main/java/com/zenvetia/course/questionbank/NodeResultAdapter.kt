/*
 * Each row is a padded TextView created in code, whose text is the node's name (empty when null)
 * followed by a video label. A tap hands both the name and the whole node to the listener.
 */
package com.zenvetia.course.questionbank

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.questionbank.examentity.ResultVideoEntity

/** The knowledge points answered wrong on a result page; a tap opens the point's short video. */
class NodeResultAdapter(
    private val nodes: List<ResultVideoEntity>,
    private val listener: OnNodeClickListener
) : RecyclerView.Adapter<NodeResultAdapter.Holder>() {

    interface OnNodeClickListener {
        fun openShortVideoCourse(name: String?, videoEntity: ResultVideoEntity?)
    }

    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = TextView(parent.context)
        /**
         * These padding values are raw pixels, not dp, so the spacing changes with screen density.
         */
        view.setPadding(30, 30, 30, 30)
        return Holder(view)
    }

    override fun getItemCount(): Int = nodes.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val node = nodes[position]
        holder.name.text = "${node.nodeName ?: ""}  看视频 >"
        // The click listener is set again on every bind, so a recycled row always reports the node
        // it currently shows.
        holder.name.setOnClickListener { listener.openShortVideoCourse(node.nodeName, node) }
    }
}
