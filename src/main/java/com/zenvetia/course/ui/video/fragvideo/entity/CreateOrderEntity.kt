package com.zenvetia.course.ui.video.fragvideo.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * The order that createOrder opened; the pay screen takes its number.
 */
data class CreateOrderEntity(val orderNumber: String? = null) : IKeepEntity
