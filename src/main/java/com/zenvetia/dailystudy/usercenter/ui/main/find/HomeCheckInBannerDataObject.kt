package com.zenvetia.dailystudy.usercenter.ui.main.find

import com.squareup.moshi.JsonClass

/**
 * A check-in activity of the recommend tab's banner, read by HomeCheckInBannerDataObjectJsonAdapter:
 * status 1 means the user joins its IM group, otherwise its page opens.
 */
@JsonClass(generateAdapter = true)
data class HomeCheckInBannerDataObject(
    val activityId: Int? = null,
    val imGroupId: String? = null,
    val imGroupName: String? = null,
    val picUrl: String? = null,
    val userAvatar: String? = null,
    val signNum: Int? = null,
    val activityTitle: String? = null,
    val startTime: String? = null,
    val endTime: String? = null,
    val status: Int? = null,
    val sellType: Int? = null,
    val goldNum: Int? = null,
    val payPrize: Double? = null,
    val productSkuId: Int? = null,
    val prizeAmount: Int? = null
)
