package com.zenvetia.mall.dialog

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/** A sku of a product as the specs dialog lists it: its name, stock, picture and prices. */
@JsonClass(generateAdapter = true)
data class SpecsDetailListBean(
    var skuName: String? = null,
    var skuStock: Int? = null,
    var thumbnail: String? = null,
    var productSkuId: Int? = null,
    var salePrice: Double? = null,
    var marketPrice: Double? = null,
    var creditDeductionAmount: Double? = null
) : IKeepEntity
