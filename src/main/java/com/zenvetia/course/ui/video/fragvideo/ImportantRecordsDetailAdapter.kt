/*
 * Shows important-record images in a RecyclerView, each row with an optional flag icon. setItems
 * replaces the backing list and rebinds every row. onBindViewHolder passes each entry to VH.bind
 * and reports row taps, by position, to the registered listener.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.fragvideo.entity.ImportantRecordsDetailEntity
import kotlinx.android.synthetic.main.item_important_records_detail.view.*

class ImportantRecordsDetailAdapter : RecyclerView.Adapter<ImportantRecordsDetailAdapter.VH>() {

    // Owned by the adapter: setItems copies entries into it, so later changes to the caller's list
    // are not seen here.
    private val items = ArrayList<ImportantRecordsDetailEntity>()
    // Stays null until setOnItemClickListener is called, so taps before that do nothing.
    private var listener: OnItemClickListener? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = items[position]
        holder.bind(item)
        // Each bind sets a new click listener, replacing the one left from the view's previous
        // use, and it reports the position bound here.
        holder.itemView.setOnClickListener {
            listener?.onItemClick(position)
        }
    }

    fun setItems(items: List<ImportantRecordsDetailEntity>?) {
        // A null or empty list returns early and leaves the current rows in place.
        if (items.isNullOrEmpty()) {
            return
        }
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_important_records_detail, parent, false)
    ) {

        fun bind(item: ImportantRecordsDetailEntity?) {
            val itemView = itemView

            if (item == null) {
                return

            }


            itemView.iv_img.setImageURI(item.fileUrl)
            // The ratio is the entry's width divided by its height, so 400 by 200 gives 2.
            itemView.iv_img.aspectRatio = item.imageWidth / item.imageHeight
            // Only IMPORTANT and DOUBT show the flag, each with its own icon. Any other tag,
            // including null, hides it, so a recycled row does not keep an earlier flag.
            when (item?.tag) {
                "IMPORTANT" -> {
                    itemView.iv_flag.visibility = View.VISIBLE
                    itemView.iv_flag.setImageResource(R.drawable.icon_important_records_important)
                }
                "DOUBT" -> {
                    itemView.iv_flag.visibility = View.VISIBLE
                    itemView.iv_flag.setImageResource(R.drawable.icon_important_records_have_question)
                }
                else -> {
                    itemView.iv_flag.visibility = View.GONE
                }
            }


        }
    }

    /**
     *重点标记每一项得单击事件监听器
     */
    interface OnItemClickListener {
        /**
         * 点击
         */
        fun onItemClick(position: Int)
    }

}
