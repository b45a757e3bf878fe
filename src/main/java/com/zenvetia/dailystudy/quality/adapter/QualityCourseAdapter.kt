/*
 * Builds the course center as a vertical list of sections, one row per tab in
 * AllQualityCourseEntity. Each tab's view type picks the section holder, and onBindViewHolder
 * fills that holder from the matching course list in the same entity. Unknown, missing or
 * out-of-range tabs fall back to DefaultHolder, which gets no data. setCourseData replaces the
 * whole entity and rebinds every section.
 */
package com.zenvetia.dailystudy.quality.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.quality.entity.AllQualityCourseEntity
import com.zenvetia.dailystudy.quality.entity.QualityTabEntity

class QualityCourseAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var courseData: AllQualityCourseEntity = AllQualityCourseEntity()

    fun setCourseData(data: AllQualityCourseEntity) {
        courseData = data
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // The row count is the number of tabs; a null tab list gives an empty screen.
        return courseData.tabs?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Positions outside the tab list map to type 3, which onCreateViewHolder turns into
        // DefaultHolder.
        if (position < 0 || position >= getItemCount()) return 3
        val baseTabs : List<QualityTabEntity?>? = courseData?.tabs
        val baseTab : QualityTabEntity? = baseTabs?.get(position)
        // A null tab also yields 3, so it renders as DefaultHolder.
        return baseTab?.getViewType() ?: 3
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Types 0, 1, 2 and 4 have dedicated holders; 3 and any other value fall to else.
        return when (viewType) {
            0 -> QualityTrailCourseHolder(parent)
            1 -> QualityPublicCourseHolder(parent)
            2 -> QualityAdvancedCourseHolder(parent)
            4 -> QualityNewTrailCourseHolder(parent)
            else -> DefaultHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding depends only on holder type, not position: two tabs of the same type would show
        // the same course list.
        when (holder) {
            is QualityTrailCourseHolder -> {
                holder.bindCourses(courseData?.baseExperienceCourseInfoList ?: arrayListOf())
            }
            is QualityNewTrailCourseHolder -> {
                holder.bindItems(courseData?.newTrialCourseList ?: emptyList())
                // The listener is set again on each bind and logs a card click without an item
                // number.
                holder.setOnItemPlayListener {
                    StatisticsHelper.recordAction("click_BFcourse_card", "course_center_page")
                }
            }
            is QualityPublicCourseHolder -> {
                holder.bindCourses(courseData?.basePublicCourseInfoList ?: arrayListOf())
            }
            is QualityAdvancedCourseHolder -> {
                holder.bindCourses(courseData?.baseAdvancedCourseInfoList ?: arrayListOf())
            }
            else -> {}
        }
    }
}
