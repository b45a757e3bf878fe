/*
 * Wraps a recommended-column row in a RecyclerView holder. create inflates the binding without
 * attaching it to the parent. bindColumns records two statistics events for the first column and
 * then hands the whole list to the binding's column view.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.ui.bbs.column.bean.RecommendColumnBean
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.AdapterPostColumnBinding

class PostColumnViewHolder(
    private val binding: com.zenvetia.module.bbs.databinding.AdapterPostColumnBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.tag = 666
    }

    fun bindColumns(list: List<RecommendColumnBean>?){
        // 埋点
        if(!list.isNullOrEmpty()){
            StatisticsHelper.recordActions("app56", "app", arrayOf(list[0].columnTopic+","+ list[0].columnId))
            StatisticsHelper.recordActions("app140", "homepage", arrayOf(list[0].columnId.toString()))
        }
        // The list is passed through unchanged, so columnView gets the same null or empty value
        // that skipped the statistics above.
        binding.columnView.bindColumns(list,false)
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup?,
        ): PostColumnViewHolder = PostColumnViewHolder(
            AdapterPostColumnBinding.inflate(inflater, parent, false)
        )
    }
}
