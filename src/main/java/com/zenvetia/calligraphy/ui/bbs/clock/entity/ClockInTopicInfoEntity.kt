package com.zenvetia.calligraphy.ui.bbs.clock.entity

import com.squareup.moshi.JsonClass

/** A clock-in topic: its banner, texts, the user's sign-up state, where it leads, and its price and prize. */
@JsonClass(generateAdapter = true)
data class ClockInTopicInfoEntity(
    val activityBanner: String? = null,
    val activityId: Int? = null,
    val activityPic: String? = null,
    val activityTitle: String? = null,
    val activityWords: String? = null,
    val signStatus: Int? = null,
    val userAvatar: String? = null,
    val userNum: Int? = null,
    val skipParam: ClockInTopicSkipParam? = null,
    val sellType: Int? = null,
    val goldNum: Int? = null,
    val productSkuId: Int? = null,
    val payPrice: Float? = null,
    val prizeAmount: Float? = null
)
