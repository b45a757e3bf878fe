package com.zenvetia.bf.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * One lesson of a free class as the "all free lessons" dialog lists it: its name and when it runs.
 */
data class BFViewAllCourseEntity(
    val courseName: String? = null,
    val courseTime: String? = null
) : IKeepEntity
