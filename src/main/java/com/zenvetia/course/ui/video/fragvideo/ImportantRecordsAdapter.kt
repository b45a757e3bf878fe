/*
 * Binds a list of teaching-unit summaries to rows that show the unit name and a capped record
 * count, and reports row taps to a single optional listener. The activity replaces the backing
 * list through setItems or extends it through appendItems, and each of these redraws the whole
 * list.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.fragvideo.entity.ImportantRecordsDetailEntity
import com.zenvetia.course.ui.video.fragvideo.entity.ImportantRecordsListEntity

class ImportantRecordsAdapter : RecyclerView.Adapter<ImportantRecordsAdapter.VH>() {
    interface OnTagClickListener {
        fun onTagClick(entityList: List<ImportantRecordsDetailEntity>?, teachUnitName:String?)
    }

    private val items = arrayListOf<ImportantRecordsListEntity>()
    private var listener: OnTagClickListener? = null

    fun setOnTagClickListener(listener: OnTagClickListener?) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = VH(parent)

    override fun getItemCount() = items.size

    /**
     * The click reads the unit's record list and name from items at tap time; nothing happens if
     * no listener is set.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(items[position])
        holder.itemView.setOnClickListener {
            listener?.onTagClick(items[position].tagList, items[position].teachUnitName)
        }
    }

    fun setItems(dataList: List<ImportantRecordsListEntity>) {
        items.clear()
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    fun appendItems(dataList: List<ImportantRecordsListEntity>) {
        items.addAll(dataList)
        notifyDataSetChanged()
    }

    class VH(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_important_records,parent, false
        )) {

        /**
         * A null entity shows an empty name and a count of 0.
         */
        fun bind(entity: ImportantRecordsListEntity?) {
            itemView.findViewById<TextView>(R.id.tv_name).text =
                entity?.teachUnitName

            // Counts are capped for display: a num of 1500 becomes 999 and is shown as 999个, while
            // 42 is shown as 42个.
            var number = entity?.num ?: 0
            if (number >= 999) {
                number = 999
            }

            itemView.findViewById<TextView>(R.id.tv_number).text =
                "${number}个"

        }
    }

}
