/*
 * Builds its row in code with no layout file: a FrameLayout wrapping one horizontal RecyclerView,
 * with setData and setListener handing straight on to that RecyclerView's adapter.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.dailystudy.usercenter.ui.main.find.adapter.FreeCourseAdapter.CourseClickListener
import course.CourseItemEntity

/**
 * The head of the trial tab's lesson list: today's live lessons in a row, through
 * LearnTodayLiveRvAdapter; hidden while there are none.
 */
class LearnTodayLiveHeader(context: Context) : FrameLayout(context) {
    private val liveAdapter = LearnTodayLiveRvAdapter(context)

    init {
        addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = liveAdapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // RecyclerView.LayoutParams because the header is itself a row of the lesson list: full
        // width, as tall as its content.
        layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setData(data: List<CourseItemEntity>?) {
        liveAdapter.setData(data)
        // Null and empty both hide it, so a day without live lessons leaves no blank gap.
        visibility = if (data.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setListener(listener: CourseClickListener?) {
        liveAdapter.setListener(listener)
    }
}
