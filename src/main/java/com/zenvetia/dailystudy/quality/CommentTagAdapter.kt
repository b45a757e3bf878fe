package com.zenvetia.dailystudy.quality

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res2.LayoutRes

/** The comment tags of the public course detail, one label each ("tag (count)" over the comments). */
open class CommentTagAdapter(
    private var items: List<String>,
    private val layoutId: Int = LayoutRes.course_detail_comment_tag
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    fun setItems(items: List<String>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position]
    }
}

/** The tags one comment was given. */
class CommentItemTagAdapter(items: List<String>) : CommentTagAdapter(items, LayoutRes.course_detail_comment_item_tag)
