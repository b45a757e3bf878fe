package com.zenvetia.course.ui.video.fragvideo.entity

import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A gift of the live room: one entry of the gift list the server gives (id, name, price, picture,
 * Lottie animation zip and type, read by Gson), and, once sent, who sent it and how many. num is
 * the running count a gift view on screen shows for repeated sends, time when it was last shown.
 */
class GiftMessageEntity(
    var id: Int = 0,
    var userId: String? = null,
    var userName: String? = null,
    var name: String? = null,
    var num: Int = 1,
    var price: Int = 0,
    var giftPicUrl: String? = null,
    var giftLotteryZip: String? = null,
    var giftType: String? = null,
    var time: Long = 0L,
    var count: Int = 0
) : IKeepEntity
