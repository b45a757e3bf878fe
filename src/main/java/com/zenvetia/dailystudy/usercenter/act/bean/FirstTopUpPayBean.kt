package com.zenvetia.dailystudy.usercenter.act.bean


/**
 * The WeChat payment parameters of the first top-up's order.
 */
data class FirstTopUpPayBean(
    var appId: String? = null,
    var timeStamp: String? = null,
    var nonceStr: String? = null,
    var packageValue: String? = null,
    var signType: String? = null,
    var sign: String? = null,
    var orderNo: String? = null,
    var prepayId: String? = null,
    var partnerId: String? = null
)
