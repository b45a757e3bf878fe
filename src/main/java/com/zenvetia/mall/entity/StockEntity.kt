package com.zenvetia.mall.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/** A sku's stock as the inventory check answers it. */
@JsonClass(generateAdapter = true)
data class StockEntity(
    var isStock: Boolean? = null,
    var stockNum: Int? = null,
    var productSkuId: Int? = null
) : IKeepEntity
