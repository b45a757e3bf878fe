/*
 * A diffing adapter for recommended columns: items match by columnId and count as unchanged when
 * pic and columnTopic are equal. Each row binds through RecoColumnHolder and, on click, records
 * statistics and opens ColumnListActivity. When a row is recycled, its user strip's timer is
 * stopped.
 */
package com.zenvetia.calligraphy.ui.bbs.column

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.zenvetia.calligraphy.base.BaseRecyclerListAdapter
import com.zenvetia.calligraphy.ui.bbs.column.bean.RecommendColumnBean
import com.zenvetia.calligraphy.utils.StatisticsHelper

class RecommendColumnAdapter : BaseRecyclerListAdapter<RecommendColumnBean, RecoColumnHolder>(object : DiffUtil.ItemCallback<RecommendColumnBean>() {
    override fun areItemsTheSame(oldItem: RecommendColumnBean, newItem: RecommendColumnBean): Boolean {
        return oldItem.columnId == newItem.columnId
    }

    override fun areContentsTheSame(oldItem: RecommendColumnBean, newItem: RecommendColumnBean): Boolean {
        // userList is not compared, so a change only in the liked users does not rebind the row.
        return oldItem.pic == newItem.pic && oldItem.columnTopic == newItem.columnTopic
    }
}) {

    // True unless RecommendColumnView sets it to false; it decides whether the title shows and
    // which click event is recorded.
    var fromHomepage: Boolean = true

    override fun onBindViewHolder(holder: RecoColumnHolder, position: Int) {
        val columnBean = getItem(position)
        holder.bind(columnBean, fromHomepage)
        holder.itemView.setOnClickListener {
            onColumnClick(columnBean, it)
        }
    }

    private fun onColumnClick(item: RecommendColumnBean, view: View) {
        // The first event depends on the source; app141 is recorded on every click.
        if (fromHomepage) {
            StatisticsHelper.recordAction("click_study_column", "homepage", item.columnId.toString())
        } else {
            StatisticsHelper.recordActionValues("app57", "app", item.columnTopic + "," + item.columnId)
        }
        StatisticsHelper.recordAction("app141", "homepage", item.columnId.toString())
        view.context.startActivity(ColumnListActivity.createIntent(view.context, item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecoColumnHolder {
        return RecoColumnHolder.create(parent)
    }

    override fun onViewRecycled(holder: RecoColumnHolder) {
        super.onViewRecycled(holder)
        // Without this a recycled row's strip would keep posting scroll steps while detached.
        holder.binding.userLikes.stopPolling()
    }
}
