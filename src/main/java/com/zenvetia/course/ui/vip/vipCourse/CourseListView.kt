package com.zenvetia.course.ui.vip.vipCourse

import android.app.Activity
import android.content.Context
import com.zenvetia.course.entity.CourseListEntity
import com.zenvetia.course.entity.PackageListEntity
import com.zenvetia.course.entity.SubjectListEntity

/**
 * The VIP course list as its pages and requests see it. A subject row's tap reaches the screen as
 * onSubjectClicked (the row's adapter calls it onSubjectItemClick).
 */
interface CourseListView {
    fun getContext(): Context

    fun showCourseList(courseListEntity: CourseListEntity?)

    fun showEmptyState(hasNoData: Boolean)

    fun showNetworkError(hasNoData: Boolean)

    fun onPackageListLoaded(packageEntities: List<PackageListEntity>?)

    /** Whether the screen is closing or gone, when a retry would reach nothing. */
    fun isActivityGone(): Boolean = (getContext() as? Activity)?.let { it.isFinishing || it.isDestroyed } ?: true

    fun onSubjectClicked(subject: SubjectListEntity?)

    fun onSubjectItemClick(subject: SubjectListEntity?) = onSubjectClicked(subject)
}
