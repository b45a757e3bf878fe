package com.zenvetia.im

import android.content.Context
import android.os.Bundle
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuicore.TUILogin

/**
 * The app's entry to the IM SDK: the Application starts it with the app's IM id, and IMManager
 * logs the user in with the id and signature the account holds; chats open as TUIKit's chat
 * screens, by name, with the chat's id, name and type.
 */
object IMHelper {
    @JvmStatic
    fun init(context: Context, sdkAppId: Int, config: Any?, listener: V2TIMSDKListener) {
        TUILogin.init(context, sdkAppId, config, listener)
    }

    @JvmStatic
    fun login(userId: String?, userSig: String?, callback: V2TIMCallback) {
        TUILogin.login(userId, userSig, callback)
    }

    @JvmStatic
    fun openChat(chatId: String, chatName: String, chatType: Int) {
        val bundle = Bundle()
        bundle.putInt("chatType", chatType)
        bundle.putString("chatId", chatId)
        bundle.putString("chatName", chatName)
        TUICore.startActivity(
            if (chatType == V2TIMConversation.V2TIM_GROUP) "TUIGroupChatActivity" else "TUIC2CChatActivity", bundle)
    }
}

/** Logs the user out of IM, as the profile page does before the account logs out. */
fun logoutIm(callback: V2TIMCallback) {
    TUILogin.logout(callback)
}
