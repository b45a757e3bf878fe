/*
 * Shows a vertical list of trial courses inside one row of an outer RecyclerView. The inner
 * adapter is created and attached once per holder in init. bindItems pushes each new course list
 * into that same adapter, and the two listener setters store their callback and forward it to it.
 */
package com.zenvetia.dailystudy.quality.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.QualityCourseTrailHolderBinding
import com.zenvetia.calligraphy.ui.bbs.bean.NewTrialCourseBean
import com.zenvetia.calligraphy.ui.bbs.clock.NewTrialVertAdapter

class QualityNewTrailCourseHolder(
    private val parent: ViewGroup,
    val binding: QualityCourseTrailHolderBinding = QualityCourseTrailHolderBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    )
) :
    RecyclerView.ViewHolder(
        binding.root
    ) {
    private var onItemPlayListener: ((NewTrialCourseBean) -> Unit)? = null
    private var onItemClickListener: ((NewTrialCourseBean) -> Unit)? = null

    private val adapter: NewTrialVertAdapter = NewTrialVertAdapter()

    init {
        // Nested scrolling is turned off so the inner list does not take part in nested-scroll
        // dispatch with its scrolling parent.
        binding.recyclerView.setNestedScrollingEnabled(false)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(parent.context))
        binding.recyclerView.setAdapter(adapter)
    }

    fun bindItems(entity: List<NewTrialCourseBean>) {
        adapter.setCourses(entity)
    }

    fun setOnItemPlayListener(listener: ((NewTrialCourseBean) -> Unit)?) {
        onItemPlayListener = listener
        adapter.setOnItemClickListener(listener)
    }

    fun setOnItemClickListener(listener: ((NewTrialCourseBean) -> Unit)?) {
        onItemClickListener = listener
        adapter.setOnBindListener(listener)
    }

}
