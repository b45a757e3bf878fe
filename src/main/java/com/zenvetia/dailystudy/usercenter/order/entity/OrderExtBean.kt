package com.zenvetia.dailystudy.usercenter.order.entity

import com.squareup.moshi.JsonClass

/**
 * An order's extension: the course it bought and its type (read by OrderExtBeanJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class OrderExtBean(
    val courseId: String? = null,
    val courseType: Int? = null,
    val psyId: Int? = null,
    val siteId: Int? = null
)
