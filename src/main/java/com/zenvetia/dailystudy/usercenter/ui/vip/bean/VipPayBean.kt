package com.zenvetia.dailystudy.usercenter.ui.vip.bean


/**
 * The payment parameters of a membership order.
 */
data class VipPayBean(
    var orderNo: String = "",
    var sign: String = "",
    var prepayId: String = "",
    var partnerId: String = "",
    var appId: String = "",
    var packageValue: String = "",
    var timeStamp: String = "",
    var nonceStr: String = ""
)
