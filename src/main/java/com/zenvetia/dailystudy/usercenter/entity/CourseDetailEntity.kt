package com.zenvetia.dailystudy.usercenter.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A course goods' detail page: its name, price, introduction and pictures, and the user's order for
 * it ("PAID" once paid).
 */
data class CourseDetailEntity(
    val itemName: String? = null,
    val price: Double = 0.0,
    val introduce: String? = null,
    val mainPicUrlList: List<String>? = null,
    val mobilePicUrlList: List<String>? = null,
    val orderNumber: String? = null,
    val orderStatus: String? = null
) : IKeepEntity
