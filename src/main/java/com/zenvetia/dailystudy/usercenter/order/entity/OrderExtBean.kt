package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonClass

/**
 * An order's extension: the course it bought and its type (read by OrderExtBeanJsonAdapter); a mall order from a
 * recommendation carries the recommended goods' id.
 */
@JsonClass(generateAdapter = true)
data class OrderExtBean(
    val courseId: String? = null,
    val courseType: Int? = null,
    val psyId: Int? = null,
    val siteId: Int? = null
) {
    var recommendGoodsId: Int? = null

    constructor(recommendGoodsId: Int) : this() {
        this.recommendGoodsId = recommendGoodsId
    }
}
