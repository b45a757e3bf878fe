/*
 * Shows finance entries as rows with a title, formatted creation date, view count and logo, and
 * grows the list through appendList. A tap reports the row's entity to one optional callback. Rows
 * read the list at bind time, so appended items appear after the refresh.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.DailyFinanceMoreItemBinding
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.dailystudy.usercenter.entity.FinanceItemEntity
import app.common.DateFormats

class DailyFinanceMoreAdapter(
    private val context: Context,
    private val list: MutableList<FinanceItemEntity>,
) : BaseRecyclerAdapter<DailyFinanceMoreAdapter.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private var listener: ((FinanceItemEntity) -> Unit)? = null

    fun setListener(listener: (FinanceItemEntity) -> Unit) {
        this.listener = listener
    }

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(DailyFinanceMoreItemBinding.inflate(inflater, parent, false))
    }

    override fun _onBindViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(position)
    }

    override fun _getItemCount(): Int {
        return list.size
    }

    /**
     * Adds the items at the end, then refreshes every row rather than only the new range. An empty
     * list still triggers the refresh.
     */
    fun appendList(financeList: List<FinanceItemEntity>) {
        this.list.addAll(financeList)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: DailyFinanceMoreItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val entity = list[position]
            binding.tvTitle.text = entity.pageTitle
            binding.tvTime.text = DateFormats.formatDate(entity.createTime)
            binding.tvViewCount.text = entity.viewCount
            // A null logo is passed as an empty string.
            binding.ivLogo.setImageURI(entity.pageLogo.orEmpty())
            binding.root.setOnClickListener {
                listener?.invoke(entity)
            }
        }
    }
}
