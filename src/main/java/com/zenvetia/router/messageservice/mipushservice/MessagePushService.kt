package com.zenvetia.router.messageservice.mipushservice

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The push handler as a route provider (/message/MessagePushServiceImpl): what a tapped
 * notification opens, by the JSON it carries, and the data of a push that arrives.
 */
interface MessagePushService : IProvider {
    fun handleNotificationClick(data: String?, jsonStr: String)

    fun handlePushData(map: Map<String, String>?)
}
