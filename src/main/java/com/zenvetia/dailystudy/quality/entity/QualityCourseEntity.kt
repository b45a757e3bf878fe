/*
 * Holds another Moshi-read form of the quality course page: trial, micro and advanced course lists
 * plus tabs. Each one is null when the JSON lacks it.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QualityCourseEntity(
    val trailCourseList: List<QTrailCourseItemBean>? = null,
    val microCourseList: List<QMicroCourseItemBean>? = null,
    val advancedCourseList: List<QAdvanceCourseItemBean>? = null,
    val tabs: List<QualityTabEntity>? = null,
)
