package com.zenvetia.dailystudy.usercenter.ui.vip.bean


/**
 * The payment parameters of a membership order.
 */
data class VipPayBean(
    var orderNo: String? = null,
    var sign: String? = null,
    var prepayId: String? = null,
    var partnerId: String? = null,
    var appId: String? = null,
    var packageValue: String? = null,
    var timeStamp: String? = null,
    var nonceStr: String? = null
)
