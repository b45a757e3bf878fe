/*
 * Turns an IM message, or a conversation's last message, into a pair of preview text and
 * custom-type tag. An empty string in either slot means there is no text or no tag.
 */
package com.zenvetia.im.service

import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg.BaseCustomBean
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import app.common.JsonUtils

object MessageSummaryHelper : IMManager() {

    fun parseCustomMessage(msg: V2TIMMessage): Pair<String, String> {

        if (msg.customElem == null) {
            return Pair("", "")
        } else {
            // The payload bytes are decoded as UTF-8 JSON into BaseCustomBean. Only its type
            // decides the result, and a null parse falls to the else branch.
            val base = JsonUtils.fromJson(msg.customElem.data.toString(Charsets.UTF_8), BaseCustomBean::class.java)
            return when (base?.type) {
                "topicShareInfo" -> {
                    Pair("收到一条帖子分享", "topicShareInfo")
                }

                else -> {
                    Pair("", "")
                }
            }
        }
    }

    fun parseConversation(item: ConversationInfo): Pair<String, String> {
        // A conversation without a last message gets the same empty pair as unrecognised content.
        val msg = item.lastMessage ?: return Pair("", "")
        return parseMessage(msg)
    }

    fun parseMessage(item: V2TIMMessage): Pair<String, String> {
        try {
            return when (item.elemType) {
                V2TIMMessage.V2TIM_ELEM_TYPE_TEXT -> {
                    val content = item.textElem?.text ?: ""
                    Pair(content, "")
                }
                V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM -> {
                    return if (item.customElem == null) Pair("", "") else parseCustomMessage(item)
                }
                else -> {
                    // Other element types get the chat library's type label as text, with no tag.
                    Pair(ChatMessageParser.getMsgTypeStr(item.elemType), "")
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
            return Pair("","")
        }

    }
}
