package com.zenvetia.calligraphy.ui.bbs.home.homeprime

/**
 * A tab of recommended courses: its name and its courses.
 */
interface RecommendCourseViewObject {
    fun getCourseList(): List<RecommendCourseItemViewObject>?

    fun getTabName(): String?
}
