package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.JsonClass

/**
 * The WeChat Pay parameters of an order, as the server sends them; read by WxPayParamsJsonAdapter,
 * which keeps these defaults for the keys the answer leaves out.
 */
@JsonClass(generateAdapter = true)
data class WxPayParams(
    var sign: String = "",
    var prepayId: String = "",
    var partnerId: String = "",
    var appId: String = "",
    var packageValue: String = "",
    var timeStamp: String = "",
    var nonceStr: String = ""
)
