package com.zenvetia.dailystudy.learn.entity

import com.zenvetia.core.IKeepEntity

/**
 * A formal course package's lessons (courseList) and the course-type codes it offers.
 */
data class FormalCourseBean(
    val courseList: List<LivePlay>? = null,
    val courseTypeList: List<Int>? = null,
    val hasCourseDate: List<HasCourseDateBean>? = null
) : IKeepEntity
