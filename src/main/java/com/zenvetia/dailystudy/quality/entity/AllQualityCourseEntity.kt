/*
 * Groups the quality course page's data read by Moshi: experience, public and advanced course
 * cards, new trial courses and tabs. Each list stays null when the JSON lacks it.
 */
package com.zenvetia.dailystudy.quality.entity

import com.zenvetia.calligraphy.ui.bbs.bean.NewTrialCourseBean
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AllQualityCourseEntity(
    val baseExperienceCourseInfoList: List<QTrailCourseItemBean>? = null,
    val basePublicCourseInfoList: List<QPublicCourseItemBean>? = null,
    val baseAdvancedCourseInfoList: List<QAdvanceCourseItemBean>? = null,
    var newTrialCourseList: List<NewTrialCourseBean>? = null,
    var tabs: List<QualityTabEntity>? = null,
)
