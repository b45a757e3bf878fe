/*
 * Shows each string of labels as one TextView in list order: a row's text is the string at its
 * position, and an empty list shows no rows.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes

/** The painting's labels (its content and quality) in a row of tags. */
class PaintingDetailLabelAdapter(context: Context, private val labels: List<String>) :
    RecyclerView.Adapter<PaintingDetailLabelAdapter.Holder>() {

    private val inflater = LayoutInflater.from(context)

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The layout's root must be a TextView, or the cast throws. attachToRoot is false because
     * RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(inflater.inflate(LayoutRes.adapter_painting_page_label, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = labels[position]
    }

    override fun getItemCount() = labels.size
}
