package com.zenvetia.dailystudy.usercenter.ui.myorder


/**
 * An order of the my-orders list.
 */
data class MyOrderBean(
    var classId: Int? = null,
    var liveId: Int? = null,
    var couponAmount: Double? = null,
    var createTime: Long? = null,
    var currentTime: Long? = null,
    var expireTime: Long? = null,
    var expireTimeDt: Long? = null,
    var itemName: String? = null,
    var itemNo: String? = null,
    var orderDetailNo: String? = null,
    var orderId: Int = 0,
    var orderNumber: String = "",
    var orderStatus: String = "",
    var orderStatusName: String? = null,
    var orderType: Int = 0,
    var orderTypeLabel: String = "",
    var paidAmount: Double = 0.0,
    var paidTime: Long? = null,
    var pictureUrl: String? = null,
    var totalAmount: Double? = null,
    var courseId: String? = null,
    var courseType: Int? = null,
    var currency: String? = null
) {
    var diffTimeToServer: Long = 0L

    /** The time left to pay, in milliseconds: the expiry less the server's time of the answer. */
    val remainTime: Long
        get() = (expireTime ?: 0L) - (currentTime ?: 0L)
}
