package com.zenvetia.dailystudy.quality.entity

/** A trial course card of the quality course list. */
data class QTrailCourseItemBean(
    val id: String? = null,
    val itemNo: String? = null,
    val itemName: String? = null,
    val skuName: String? = null,
    val coverPic: String? = null,
    val chainUrl: String? = null,
    val signUpCount: Int? = null,
    val payPrice: Double? = null,
    val creditPrice: Double? = null,
    val creditDeductionSwitch: Int? = null,
)
