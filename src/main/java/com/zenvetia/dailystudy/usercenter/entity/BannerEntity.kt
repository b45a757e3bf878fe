package com.zenvetia.dailystudy.usercenter.entity

/**
 * A banner of the find pages as FindBannerAdapter shows it: its picture, and where a tap leads by
 * skipType (0 a built page at targetPageUrl, 1 the bf course groupId/itemNo, 2 the course itemNo).
 */
data class BannerEntity(
    val adBannerUrl: String? = null,
    val skipType: Int? = null,
    val targetPageUrl: String? = null,
    val groupId: Int? = null,
    val itemNo: String? = null,
    val crossedPrice: Double? = null,
)
