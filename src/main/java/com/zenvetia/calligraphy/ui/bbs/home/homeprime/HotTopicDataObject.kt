package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonClass

/**
 * A hot topic with how many joined, and its latest post's author and text (read by
 * HotTopicDataObjectJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class HotTopicDataObject(
    val topicId: Int? = null,
    val topicName: String? = null,
    val participateNum: Int? = null,
    val nickName: String? = null,
    val userId: Int? = null,
    val avatarUrl: String? = null,
    val content: String? = null
)
