package com.zenvetia.mall.home.mall.bean

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A product (spu) of the mall home's lists, read by MallHomeSpuBeanJsonAdapter. The holders read
 * its fields under their display names (id, name, imageUrl, price, originalPrice, salesCount).
 */
@JsonClass(generateAdapter = true)
data class MallHomeSpuBean(
    var productSpuId: Int,
    var thumbnail: String? = null,
    var salePrice: Float? = null,
    var productName: String? = null,
    var saleNum: Int? = null,
    var marketPrice: Float? = null
) : IKeepEntity {
    val id: Int get() = productSpuId
    val name: String? get() = productName
    val imageUrl: String? get() = thumbnail
    val price: Float? get() = salePrice
    val originalPrice: Float? get() = marketPrice
    val salesCount: Int? get() = saleNum
}
