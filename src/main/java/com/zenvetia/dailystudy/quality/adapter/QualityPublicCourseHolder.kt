/*
 * Shows public courses in a two-column grid inside one row of an outer RecyclerView and sends a
 * tap on a course to its detail screen. init attaches the grid adapter once. Each bindCourses call
 * refreshes the adapter's data, passes the same items to QualityVideoPlayerHelper and installs a
 * fresh click handler.
 */
package com.zenvetia.dailystudy.quality.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.QualityCoursePublicHolderBinding
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.quality.entity.QMicroCourseItemBean
import com.zenvetia.dailystudy.quality.entity.QPublicCourseItemBean
import com.zenvetia.dailystudy.quality.video.QualityVideoPlayerHelper
import app.common.UserUtils
import app.resources3.AppRouter
import router.RouteNavigator

class QualityPublicCourseHolder(
    val parent: ViewGroup,
    private val binding: QualityCoursePublicHolderBinding = QualityCoursePublicHolderBinding.inflate(
        LayoutInflater.from(
            parent.context
        ), parent, false
    )
) :
    RecyclerView.ViewHolder(
        binding.root
    ) {
    private val adapter: QPublicCourseAdapter = QPublicCourseAdapter()

    init {
        binding.recyclerView.setNestedScrollingEnabled(false)
        binding.recyclerView.setLayoutManager(GridLayoutManager(parent.context, 2))
        binding.recyclerView.setAdapter(adapter)
    }

    fun bindCourses(entity: List<QPublicCourseItemBean>) {
        adapter.updateData(entity)
        QualityVideoPlayerHelper.adjustState(entity.toMutableList() as ArrayList<QMicroCourseItemBean>)
        // The handler receives the tapped course id. Signed-out users are sent to the login screen
        // and the handler returns early, so for them the detail screen does not open and no click
        // statistic is recorded.
        adapter.setOnItemClickListener { courseId: Int ->
            if (!UserUtils.isLoggedIn(itemView.context)) {
                AppRouter.openLoginDefault(itemView.context)
                return@setOnItemClickListener
            }
            RouteNavigator.getInstance()
                .build("/dailylogic/PublicCourseDetailActivity")
                .withString("courseId", courseId.toString())
                .withInt("courseType", 5)
                .navigation(parent.context)
            // Runs only after navigation has been requested, and logs the course id as text.
            StatisticsHelper.recordAction("click_short_video_card", "course_center_page", courseId.toString())
        }
    }

}
