/*
 * Binds column beans to ColumnMoreHolder rows, diffing lists by column id and content. A tap
 * records two statistics events keyed by the column id and opens ColumnListActivity for that
 * column; recycling a row stops the polling its holder started.
 */
package com.zenvetia.dailystudy.usercenter.act

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.zenvetia.calligraphy.base.BaseRecyclerListAdapter
import com.zenvetia.calligraphy.ui.bbs.column.ColumnListActivity
import com.zenvetia.calligraphy.ui.bbs.column.bean.RecommendColumnBean
import com.zenvetia.calligraphy.utils.StatisticsHelper

class ColumnMoreAdapter :
    BaseRecyclerListAdapter<RecommendColumnBean, ColumnMoreHolder>(object :
        DiffUtil.ItemCallback<RecommendColumnBean>() {
        /**
         * Only picture and topic count as content, so a change limited to the user list does not
         * rebind a row.
         */
        override fun areContentsTheSame(
            oldItem: RecommendColumnBean,
            newItem: RecommendColumnBean
        ): Boolean {
            return oldItem.pic == newItem.pic && oldItem.columnTopic == newItem.columnTopic
        }

        override fun areItemsTheSame(
            oldItem: RecommendColumnBean,
            newItem: RecommendColumnBean
        ): Boolean {
            return oldItem.columnId == newItem.columnId
        }
    }) {

    // The click listener is reset on every bind, so it captures the bean currently at this
    // position.
    override fun onBindViewHolder(holder: ColumnMoreHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        holder.itemView.setOnClickListener {
            onColumnClick(item, it)
        }
    }

    private fun onColumnClick(bean: RecommendColumnBean, view: View) {
        StatisticsHelper.recordActions(
            "1001",
            "701",
            arrayOf(bean.columnId.toString())
        )
        StatisticsHelper.recordActions(
            "click_study_column",
            "page1002",
            arrayOf(bean.columnId.toString())
        )
        view.context.startActivity(
            ColumnListActivity.createIntent(
                view.context, bean
            )
        )
    }

    // Pairs with startPolling in ColumnMoreHolder.bind, so rows taken off screen stop polling.
    override fun onViewRecycled(holder: ColumnMoreHolder) {
        super.onViewRecycled(holder)
        holder.binding.userLikes.stopPolling()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ColumnMoreHolder.create(parent)
}
