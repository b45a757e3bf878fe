package com.zenvetia.course.ui.video.fragvideo.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/** An order looked up by its number: the number and its status (UNPAID, PAID, CANCELED, ...). */
data class QueryOrderEntity(val orderNo: String? = null, val orderStatus: String? = null) : IKeepEntity
