package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonClass

/**
 * After-class page data (read by AfterClassInfoEntityJsonAdapter): the summary picture, or the
 * default one, and the course's length.
 */
@JsonClass(generateAdapter = true)
data class AfterClassInfoEntity(
    val courseSummaryPic: String? = null,
    val courseDuration: Long? = null,
    val defaultCourseSummaryPic: String? = null
)
