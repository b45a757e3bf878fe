/*
 * Binds the downloading page's rows, each holding a video entity, a file entity or both. The
 * adapter only draws selectState and never changes it, so selecting on tap is left to the two
 * listeners, which receive the row's entity. Both listeners start as null, so taps go nowhere
 * until setListeners runs.
 */
package com.zenvetia.course.ui.vip.newcoursedownload.mydownloading

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.greendao.dao.DownloadCoursewareEntity
import com.zenvetia.core.greendao.dao.VodDownLoadMyEntity
import com.zenvetia.core.greendao.entity.DownloadingVideoAndPdfEntity
import com.zenvetia.course.R

/**
 * The downloading page's rows: the video's or file's name, and while editing a mark that is
 * selected with the row. A tap goes to the video listener or the file listener.
 */
class MyDownloadingItemAdapter : RecyclerView.Adapter<MyDownloadingItemAdapter.Holder>() {
    interface DownloadItemListener {
        fun onVodItemClicked(entity: VodDownLoadMyEntity)
    }

    interface CommodityCardHelper {
        fun onPdfItemClicked(entity: DownloadCoursewareEntity)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_course_name_downloading)
        val select: View = view.findViewById(R.id.iv_select_my_downloading)
    }

    private val items = ArrayList<DownloadingVideoAndPdfEntity>()
    private var vodListener: DownloadItemListener? = null
    private var pdfListener: CommodityCardHelper? = null

    fun setListeners(vodListener: DownloadItemListener, pdfListener: CommodityCardHelper) {
        this.vodListener = vodListener
        this.pdfListener = pdfListener
    }

    /**
     * Replaces all rows and redraws the whole list. The entities are kept by reference, so
     * selectState set on them elsewhere shows on the next bind.
     */
    fun setData(list: List<DownloadingVideoAndPdfEntity>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.layout_item_my_downloading_item, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val vod = item.vodEntity
        val pdf = item.pdfEntity
        // A video's subject wins. A row with only a file shows its file name, and a row with
        // neither shows no text.
        holder.name.text = vod?.vodSubject ?: pdf?.fileName
        holder.select.visibility = if (item.selectState == 0) View.GONE else View.VISIBLE
        holder.select.isSelected = item.selectState == 2
        holder.itemView.setOnClickListener {
            // A row with both entities goes only to the video listener, and a row with neither
            // does nothing.
            if (vod != null) vodListener?.onVodItemClicked(vod) else if (pdf != null) pdfListener?.onPdfItemClicked(pdf)
        }
    }
}
