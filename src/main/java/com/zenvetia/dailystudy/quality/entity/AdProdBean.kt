/*
 * Holds an advertised product read by Moshi: title, images, labels, SKU id, sale count and status.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdProdBean(
    val descInfoImgs: String?,
    val headImg: String?,
    val labelList: Array<String>?,
    val productSkuId: Int?,
    val productTitle: String?,
    val publicStatus: Int?,
    val saleCount: Int?,
)
