package com.zenvetia.calligraphy.ui.bbs.topic

import com.squareup.moshi.JsonClass

/**
 * Read and written by TopicDetailDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class TopicDetailDataObject(
    val topicId: Int? = null,
    val skuId: Int? = null,
    val topicName: String? = null,
    val subscribeNum: Int? = null,
    val visitNum: Int? = null,
    val participateNum: Int? = null,
    val startTime: String? = null,
    val topicStatus: Int? = null,
    val createTime: String? = null,
    val endTime: String? = null,
    val topicType: Int? = null,
    val topicPicUrl: String? = null,
    val topicDetail: String? = null,
    val topicRule: String? = null,
    val upholder: String? = null,
    val voteType: Int? = null,
    val topicPicRule: String? = null,
    val isSubscribe: Int? = null,
    val studentTypeArray: List<Int>? = null,
    val skuName: String? = null
)
