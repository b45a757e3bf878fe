/*
 * Decides whether a chat message is skipped. A null bean is skipped, and so is a custom bean whose
 * type is "skip" or whose type is "liveRoom" with code "push". The TUIMessageBean overload sends
 * each bean to the typed overload that matches its runtime type.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.BaseCustomBean

object IMHandleMsg {
    fun skipHandleMsg(bean: MsgCustomBean?): Boolean {
        if (bean == null) return true
        return bean.type == "skip" || (bean.type == "liveRoom" && bean.code == "push")
    }

    fun skipHandleMsg(bean: BaseCustomBean?): Boolean {
        if (bean == null) return true
        return bean.type == "skip" || (bean.type == "liveRoom" && bean.code == "push")
    }

    fun skipHandleMsg(bean: TUIMessageBean?): Boolean {
        // A null bean or any other message type falls to else and is never skipped, unlike the
        // typed overloads, which skip null.
        return when (bean) {
            is MsgCustomBean -> skipHandleMsg(bean)
            is BaseCustomBean -> skipHandleMsg(bean)
            else -> false
        }
    }
}
