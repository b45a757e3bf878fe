package com.zenvetia.calligraphy.ui.bbs.clock.entity

import com.squareup.moshi.JsonClass

/** A course the clock-in topic recommends: its pictures and title, sign-ups, price or gold, labels and free-time window. */
@JsonClass(generateAdapter = true)
data class RecommendCourseBean(
    val coursePackageId: Int,
    val bannerPic: String?,
    val recommendPic: String?,
    val courseTitle: String?,
    val signNum: Int?,
    val sellType: Int?,
    val payPrice: Float?,
    val goldNum: Int?,
    val productSkuId: Int?,
    val tempAvatarList: List<String> = emptyList(),
    val courseType: Int?,
    val totalNum: Int?,
    val smallLabel: String?,
    val discussLabel: String?,
    val starLevel: Int?,
    val freeLimitedTime: Long?,
    val systemTime: Long?,
    val offsetTime: Long = 0,
    val showTopSpace: Boolean = false
)
