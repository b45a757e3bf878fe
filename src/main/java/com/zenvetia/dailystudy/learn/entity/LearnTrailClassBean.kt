package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonClass

/**
 * A trial class the user holds (read by LearnTrailClassBeanJsonAdapter); expired with its label.
 */
@JsonClass(generateAdapter = true)
data class LearnTrailClassBean(
    val classId: Int? = null,
    val className: String? = null,
    val expired: Int? = null,
    val expiredLabel: String? = null,
    val skuId: Int? = null,
    val skuName: String? = null,
    val taskId: Int? = null
)
