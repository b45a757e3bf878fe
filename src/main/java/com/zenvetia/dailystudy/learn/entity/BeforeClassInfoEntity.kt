package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonClass

/**
 * Before-class page data (read by BeforeClassInfoEntityJsonAdapter): the preview picture, or the
 * default one, and how many subscribed.
 */
@JsonClass(generateAdapter = true)
data class BeforeClassInfoEntity(
    val coursePreviewPic: String? = null,
    val defaultCoursePreviewPic: String? = null,
    val subscribeNum: Int? = null
)
