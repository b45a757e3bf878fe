/*
 * Base bean for custom chat messages, plus a factory that turns a JSON string into the matching
 * bean. As a bean, processing takes text from the text element, or else from the custom element
 * description, and passes it to setExtra. parseMsgBean reads the top-level type, the optional code
 * and the data object, and deserializes data into a subclass chosen by type and sometimes by code
 * or showType. For most branches it then copies type, code and the raw data element onto the
 * result. Errors are logged and null is returned.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.MsgCustomBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import app.common.JsonUtils

open class BaseCustomBean : TUIMessageBean() {
    var code: String? = null
    /**
     * Raw "data" element from the envelope, set by parseMsgBean so subclasses can read fields
     * their own properties do not map.
     */
    var data: JsonElement? = null
    var text: String? = null
    var type: String? = null
    override fun onGetDisplayString(): String? {
        return text
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        if (v2TIMMessage.textElem != null) {
            text = v2TIMMessage.textElem.text
        }
        // The description is consulted only when no text element supplied text.
        if (text == null && v2TIMMessage.customElem != null) {
            text = v2TIMMessage.customElem.description
        }
        setExtra(text)
    }


    companion object {
        fun parseMsgBean(data: String?): TUIMessageBean? {
            // Null or empty input yields null without trying to parse.
            if (data == null || data.isEmpty()) return null
            var baseCustomBean: TUIMessageBean? = null
            try {
                val json = JsonParser.parseString(data).asJsonObject
                // A missing "type" makes this throw, which the catch turns into a null result.
                val type = json["type"].asString
                val code = if (json["code"] != null) json["code"].asString else null
                val dataJson = json["data"].toString()
                // Unknown types fall to MsgCustomBean without copying type, code or data.
                when (type) {
                    "courseShareInfo" -> {
                        baseCustomBean = JsonUtils.fromJson(dataJson, CourseMsgBean::class.java)!!
                        baseCustomBean.type = type
                        baseCustomBean.code = code
                        baseCustomBean.data = json["data"]
                    }
                    "findFriend" -> {
                        // Only the "nameCard" code becomes FriendsMsgBean; other codes give a
                        // plain BaseCustomBean whose type, code and data stay unset.
                        baseCustomBean = if (code == "nameCard") {
                            JsonUtils.fromJson(dataJson, FriendsMsgBean::class.java)!!.apply {
                                this.type = type
                                this.code = code
                                this.data = json["data"]
                            }
                        } else {
                            JsonUtils.fromJson(dataJson, BaseCustomBean::class.java)
                        }
                    }
                    "vipJoinGroup" -> {
                        baseCustomBean = JsonUtils.fromJson(dataJson, VipJoinCardBean::class.java)!!
                        baseCustomBean.type = type
                        baseCustomBean.code = code
                        baseCustomBean.data = json["data"]
                    }
                    "topicShareInfo" -> {
                        // A topic share whose data has showType "checkInMsg" returns a
                        // CheckInPostMsgBean straight away instead of a TopicMsgBean.
                        val showType= json["data"]?.asJsonObject?.get("showType")
                        if(showType != null && showType.asString=="checkInMsg") {
                            return CheckInPostMsgBean.parseJson(json["data"],type,code)
                        }
                        baseCustomBean = JsonUtils.fromJson(dataJson, TopicMsgBean::class.java)!!
                        baseCustomBean.type = type
                        baseCustomBean.code = code
                        baseCustomBean.data = json["data"]
                    }
                    else -> baseCustomBean = JsonUtils.fromJson(dataJson, MsgCustomBean::class.java)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                TUIChatLog.e("BaseCustomBean", " conv msg bean error ")
            }
            return baseCustomBean
        }
    }
}
