package com.zenvetia.dailystudy.quality.entity

/** An advanced (formal) course card of the quality course list. */
data class QAdvanceCourseItemBean(
    val id: String? = null,
    val itemNo: String? = null,
    val itemName: String? = null,
    val skuName: String? = null,
    val realPic: String? = null,
    val price: Double? = null,
    val signUpCount: Int? = null,
)
