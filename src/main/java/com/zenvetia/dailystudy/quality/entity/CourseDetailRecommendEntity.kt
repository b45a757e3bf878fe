/*
 * One recommended course with id, name, cover picture, price and type; @JsonClass makes Moshi use
 * CourseDetailRecommendEntityJsonAdapter.
 */
package com.zenvetia.dailystudy.quality.entity

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class CourseDetailRecommendEntity(
    val courseId: String,
    val courseName: String,
    val number: Int,
    val coverPic: String,
    var price: Double,
    val courseType: Int
) : IKeepEntity
