/*
 * Opens group chats through the chat UI framework and lets callers subscribe to incoming messages
 * through the SDK message manager.
 */
package com.zenvetia.im.service

import android.os.Bundle
import com.zenvetia.im.IMHelper
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUICore

object GroupChatNavigator : IMManager() {
    fun registerAdvancedMsgListener(listener: V2TIMAdvancedMsgListener) {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(listener)
    }

    fun startGroupChat(
        siteId: Int? = null,
        groupId: String,
        groupName: String,
        groupType: String? = "Meeting",
        faceUrl: String? = "https://img0.baidu.com/it/u=416902847,2583016670&fm=253&fmt=auto&app=138&f=JPEG?w=650&h=500https://img0.baidu.com/it/u=416902847,2583016670&fm=253&fmt=auto&app=138&f=JPEG?w=650&h=500"
    ) {
        println("GroupId: $groupId")
        println("groupName: $groupName")
        println("groupType: $groupType")
        val bundle = Bundle()
        bundle.putInt("chatType", V2TIMConversation.V2TIM_GROUP)
        bundle.putString("chatId", groupId)
        // siteId is stored only when it is given, so for a null siteId the chat screen finds no
        // siteId key rather than a default value.
        siteId?.run {
            bundle.putInt("siteId", siteId)
        }
        // The group name is stored under both chatName and groupName, so code that reads either
        // key finds it.
        bundle.putString("chatName", groupName)
        bundle.putString("groupName", groupName)
        bundle.putString("faceUrl", faceUrl)
        bundle.putString("groupType", groupType)
        // The chat screen is started by its registered name, with the bundle as its arguments;
        // chatType marks the conversation as a group.
        TUICore.startActivity("TUIGroupChatActivity", bundle)
    }

    /**
     * 开启群会话
     */
    fun openGroupChat(groupId: String, groupName: String) {
        IMHelper.openChat(groupId, groupName, V2TIMConversation.V2TIM_GROUP)
    }

}
