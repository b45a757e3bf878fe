/*
 * Binds finance entries into rows that show the title and, for the first three rows, a sequence
 * image. A tap reports the row's entity to one optional callback. Rows read the current list when
 * they are bound, so replacing the list through its setter redraws every row with the new data.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.DailyFinanceItemBinding
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.dailystudy.usercenter.entity.FinanceItemEntity
import app.res.DrawableIds

class DailyFinanceAdapter(
    private val context: Context,
    list: List<FinanceItemEntity>,
) : BaseRecyclerAdapter<DailyFinanceAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var listener: ((FinanceItemEntity) -> Unit)? = null
    /**
     * Assigning a new list triggers a full notifyDataSetChanged, so the item count and every row
     * are rebuilt from it.
     */
    var list: List<FinanceItemEntity> = list
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Only one callback is kept, and a later call replaces the earlier one. Until a callback is
     * set, taps are ignored.
     */
    fun setListener(listener: (FinanceItemEntity) -> Unit) {
        this.listener = listener
    }

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(DailyFinanceItemBinding.inflate(inflater, parent, false))
    }

    override fun _onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(position)
    }

    override fun _getItemCount(): Int {
        return list.size
    }

    inner class ViewHolder(private val binding: DailyFinanceItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // This reads the adapter's current list through the inner class, so a bind always sees
            // the latest assigned list.
            val entity = list[position]
            binding.tvFinanceTitle.text = entity.pageTitle
            // Only positions 0 to 2 set an image; other positions clear the image view.
            when (position) {
                0 -> binding.ivFinanceTitle.setImageResource(DrawableIds.sequence_1)
                1 -> binding.ivFinanceTitle.setImageResource(DrawableIds.sequence_2)
                2 -> binding.ivFinanceTitle.setImageResource(DrawableIds.sequence_3)
                else -> binding.ivFinanceTitle.setImageDrawable(null)
            }
            // The click captures the entity bound now, so a recycled row reports the entity of its
            // latest bind.
            binding.root.setOnClickListener {
                listener?.invoke(entity)
            }
        }
    }
}
