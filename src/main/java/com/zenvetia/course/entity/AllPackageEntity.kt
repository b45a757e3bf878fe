package com.zenvetia.course.entity

/** A course package of the learner (a tab of all subjects): its order detail, its status (FREEZED when frozen) and its name. */
data class AllPackageEntity(
        var ordDetailId: Int = 0,
        var stuPackageStatus: String? = null,
        var projectSecondName: String? = null
)
