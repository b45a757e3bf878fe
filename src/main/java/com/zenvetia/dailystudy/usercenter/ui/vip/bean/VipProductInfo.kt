/*
 * Product id with a quantity that defaults to 1 when omitted.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipProductInfo(
    val productId: Int,
    val productNum: Int = 1
)
