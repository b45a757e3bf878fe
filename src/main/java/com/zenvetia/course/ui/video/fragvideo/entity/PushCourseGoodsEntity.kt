package com.zenvetia.course.ui.video.fragvideo.entity

/**
 * A goods the teacher pushed in the live room, read from the promote's locate url
 * ("item=..,amount=..,lineprice=..,deposit=.."): its item number, prices and deposit, and the
 * promote's picture.
 */
data class PushCourseGoodsEntity(
    var item: String,
    var amount: Double,
    var linePrice: Double,
    var deposit: Double,
    var pictureUrl: String
)
