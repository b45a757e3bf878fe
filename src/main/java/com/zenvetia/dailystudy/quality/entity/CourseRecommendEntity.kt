package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonClass

/**
 * A recommended course: cover, name, sku and price, and where it leads (read by
 * CourseRecommendEntityJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class CourseRecommendEntity(
    val adId: Int? = null,
    val courseId: String? = null,
    val coverPic: String? = null,
    val itemName: String? = null,
    val payPrice: Double? = null,
    val skuName: String? = null,
    val type: String? = null,
    val chainUrl: String? = null
)
