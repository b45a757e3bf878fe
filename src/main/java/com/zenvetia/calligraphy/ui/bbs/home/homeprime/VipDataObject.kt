package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.squareup.moshi.JsonClass

/**
 * Read and written by VipDataObjectJsonAdapter; the fields are its names, in its order.
 */
@JsonClass(generateAdapter = true)
data class VipDataObject(
    val vipStatus: Int? = null,
    val skuId: Int? = null,
    val expireDate: String? = null
)
