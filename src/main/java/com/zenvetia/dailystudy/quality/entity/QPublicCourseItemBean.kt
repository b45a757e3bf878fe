package com.zenvetia.dailystudy.quality.entity

/** A public course card of the quality course list. */
data class QPublicCourseItemBean(
    val id: Int? = null,
    val itemName: String? = null,
    val theme: String? = null,
    val headImg: String? = null,
    val memberFreeFlag: Int? = null,
    val creditDeductionSwitch: Int? = null,
    val creditPrice: Double? = null,
    val saleCount: Int? = null,
    val payPrice: Double? = null,
)
