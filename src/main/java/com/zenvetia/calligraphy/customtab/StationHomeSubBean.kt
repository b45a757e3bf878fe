package com.zenvetia.calligraphy.customtab

import com.squareup.moshi.JsonClass

/** Read and written by StationHomeSubBeanJsonAdapter. */
@JsonClass(generateAdapter = true)
class StationHomeSubBean {
    var skuName: String? = null
    var skuStock: Int? = null
    var thumbnail: Int? = null
    var productSkuId: Int? = null
    var salePrice: Int? = null
    var marketPrice: Int? = null
    var siteId: Int? = null
}
