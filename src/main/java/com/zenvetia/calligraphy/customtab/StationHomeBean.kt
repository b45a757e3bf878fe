package com.zenvetia.calligraphy.customtab

import com.squareup.moshi.JsonClass

/** A station's product on the home page, with its SKUs; read and written by StationHomeBeanJsonAdapter. */
@JsonClass(generateAdapter = true)
data class StationHomeBean(
    var productSpuId: Int? = null,
    var marketPrice: Int? = null,
    var minSalePrice: Int? = null,
    var maxSalePrice: Int? = null,
    var skuList: List<StationHomeSubBean>? = null,
    var totalStock: Int? = null,
    var thumbnail: Int? = null
)
