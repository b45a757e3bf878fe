package com.zenvetia.course.entity

/**
 * A course package the learner bought, as the study plan lists it: its order, names, study days,
 * validity (valid false once the service period is over; validTime the date it was extended to),
 * whether it is expired (isExpired 1) or frozen (isFreezed 1), and whether it has an exam plan the
 * learner may change.
 */
data class PackageListEntity(
        var orderDetailId: Long = 0,
        var packageId: Int = 0,
        var packageName: String? = null,
        var secondProjId: Int = 0,
        var secondProjName: String? = null,
        var studyDays: Int = 0,
        var hasExamPlan: Int = 0,
        var canChangeExamPlan: Int = 0,
        var isExpired: Int = 0,
        var isFreezed: Int = 0,
        var valid: Boolean = true,
        var validTime: String? = null
)
