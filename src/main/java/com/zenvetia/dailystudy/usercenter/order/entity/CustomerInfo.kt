package com.zenvetia.dailystudy.usercenter.order.entity


/**
 * The customer service's WeChat.
 */
data class CustomerInfo(
    var wxChatCode: String = "",
    var wxChatId: String = ""
)
