package com.zenvetia.course.ui.video.fragvideo.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A course goods' detail page: name, pictures, prices and deposit, how it is sold, and the order a
 * payment opened. The live room copies linePrice, deposit and saleType from its card.
 */
data class CourseGoodsDetailEntity(
    var itemNo: String = "",
    var itemName: String? = null,
    var mainPicUrlList: List<String>? = null,
    var mobilePicUrlList: List<String>? = null,
    var price: Double = 0.0,
    var linePrice: Double = 0.0,
    var deposit: Double = 0.0,
    var saleType: Int = 0,
    var orderNumber: String = "",
    var orderStatus: String = "",
    /** How the live page showed it: 1 landscape, 0 portrait. */
    var videoScreenMode: Int = 0
) : IKeepEntity
