package com.zenvetia.mall.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/** The shopping cart: its totals and goods lines. */
@JsonClass(generateAdapter = true)
data class ShoppingCartGoodsEntity(
    var totalAmount: Double? = null,
    var vipTotalAmount: Double? = null,
    var discountsAmount: Double? = null,
    var productList: List<GoodsItemEntity>? = null
) : IKeepEntity
