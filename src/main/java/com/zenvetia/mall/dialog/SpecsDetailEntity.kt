package com.zenvetia.mall.dialog

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/** A product's specs: its price range, total stock and skus. */
@JsonClass(generateAdapter = true)
data class SpecsDetailEntity(
    var productSpuId: Int? = null,
    var thumbnail: String? = null,
    var marketPrice: Double? = null,
    var minSalePrice: Double? = null,
    var maxSalePrice: Double? = null,
    var skuList: List<SpecsDetailListBean>? = null,
    var totalStock: Int? = null,
    var creditDeductionAmount: Double? = null
) : IKeepEntity
