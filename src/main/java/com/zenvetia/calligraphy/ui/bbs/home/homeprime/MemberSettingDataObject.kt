package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonClass

/**
 * Read and written by MemberSettingDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class MemberSettingDataObject(
    val vipIconUrl: String? = null,
    val nonVipIconUrl: String? = null,
    val skuId: Int? = null,
    val memberName: String? = null,
    val memberContent: String? = null
)
