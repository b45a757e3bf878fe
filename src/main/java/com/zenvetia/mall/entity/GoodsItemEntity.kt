package com.zenvetia.mall.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.dailystudy.learn.entity.CommonStatus

/**
 * A goods line of the cart and of an order (read by GoodsItemEntityJsonAdapter): the sku's name,
 * prices, count and stock; an order's row, it holds the order fields (CommonStatus), set from the body
 * only when the reply has them.
 */
@JsonClass(generateAdapter = true)
data class GoodsItemEntity(
    var productName: String? = null,
    var itemPrice: Double = 0.0,
    var title: String? = null,
    var id: Int? = null,
    var headImg: String? = null,
    var productNum: Int = 0,
    var stockNum: Int? = null,
    var salePrice: Double? = null,
    var productId: Int = 0,
    var productSpuId: Int? = null,
    var publicStatus: Int? = null,
    var vipPrice: Double? = null,
    var productSkuId: Int? = null,
    var thumbnail: String? = null,
    var first: Boolean = false,
    var skuName: String? = null
) : CommonStatus(), IKeepEntity
