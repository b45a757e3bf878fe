package com.zenvetia.mall.home.mall.bean

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A recommended product (sku) of the mall home's banner: the recommendation's id, the product it
 * opens, its sku, name, picture, price and sold count.
 */
data class MallHomeProdBean(
    val id: Int = 0,
    val productId: Int = 0,
    val productSkuId: Int? = null,
    val name: String? = null,
    val imageUrl: String? = null,
    val price: Double? = null,
    val soldCount: Int? = null
) : IKeepEntity {
    fun goodId(): Int = productId

    fun skuId(): Int? = productSkuId

    fun title(): String? = name

    fun price(): Double? = price
}
