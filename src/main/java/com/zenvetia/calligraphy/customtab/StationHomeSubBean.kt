package com.zenvetia.calligraphy.customtab

import com.squareup.moshi.JsonClass

/** One SKU of a station product; read and written by StationHomeSubBeanJsonAdapter. */
@JsonClass(generateAdapter = true)
data class StationHomeSubBean(
    var skuName: String? = null,
    var skuStock: Int? = null,
    var thumbnail: Int? = null,
    var productSkuId: Int? = null,
    var salePrice: Int? = null,
    var marketPrice: Int? = null,
    var siteId: Int? = null
)
