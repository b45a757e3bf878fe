package com.zenvetia.dailystudy.learn.entity

import course.CourseItemEntity

/**
 * What the learn tab shows for a sku: type "AD" (an ad), "PUBLIC_COURSE" (publicCourse) or
 * "MINI_COURSE" (the classes in validOrderList).
 */
class TrialCourseAllBean {
    var type: String? = null
    var publicCourse: List<CourseItemEntity> = emptyList()
    var validOrderList: List<SignUpTrialPackageBean>? = null
}
