/*
 * A FrameLayout that inflates a titled list of recommended columns and hosts a
 * RecommendColumnAdapter. Spacing is given in dp and turned into pixels with the screen density;
 * at density 3 the 9 and 15 become 27 and 45 pixels. bindColumns hides the whole view for a null
 * or empty list and otherwise submits the list and records a show event.
 */
package com.zenvetia.calligraphy.ui.bbs.column

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.ui.bbs.column.bean.RecommendColumnBean
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.module.bbs.databinding.RecommendColumnViewBinding

class RecommendColumnView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var showDivision: Boolean = true
    val binding: RecommendColumnViewBinding
    val adapter = RecommendColumnAdapter()

    init {

        binding = RecommendColumnViewBinding.inflate(context.getLayoutInflate(), this, true)
        // Fills the parent's width and wraps its content height.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        binding.columnRecyclerview.adapter = adapter
        binding.columnRecyclerview.addItemDecoration(SimpleItemDecoration.Builder()
                .orientation(0)
                .space((DisplayUtils.density() * 9).toInt())
                .includeEdge(true)
                .edgeSpace((DisplayUtils.density() * 15).toInt())
                .build())
    }

    fun bindColumns(list: List<RecommendColumnBean>?, fromCircleHome: Boolean) {
        // Null and empty are treated alike: the view is hidden and nothing is submitted.
        if (list.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            // Only the false case changes anything, so after one false bind, fromHomepage stays
            // false for this view even if a later bind passes true.
            if (!fromCircleHome) {
                adapter.fromHomepage = fromCircleHome
                // The header text comes from the first column's topic.
                binding.recommendTitle.text = list[0].columnTopic
                binding.divisionView.visibility = View.GONE
            }
            adapter.submitList(list)
            // Recorded on every non-empty bind, not once per view.
            StatisticsHelper.recordAction("study_column_show", "homepage")
        }
    }
}
