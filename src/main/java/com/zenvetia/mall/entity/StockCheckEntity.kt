package com.zenvetia.mall.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/** The stock check before an order: whether some goods are off sale, and each sku's stock. */
data class StockCheckEntity(
    var isHaveNotPublicProduct: Boolean? = null,
    var list: List<StockEntity>? = null
) : IKeepEntity
