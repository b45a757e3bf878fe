package com.zenvetia.calligraphy.ui.bbs.clock.entity

import com.squareup.moshi.JsonClass

/** Where the clock-in topic sends the user next: the chat group, the class group, the mini program, the sku. */
@JsonClass(generateAdapter = true)
data class ClockInTopicSkipParam(
    val imGroupId: String? = null,
    val bfGroupId: Int? = null,
    val mpAppId: String? = null,
    val imGroupName: String? = null,
    val skuId: Int? = null
)
