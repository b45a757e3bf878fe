/*
 * Turns a custom chat message whose payload is a JSON object into course file fields, and picks
 * the text shown for it. onProcessMessage first sets a fallback string, then parses the custom
 * element bytes with Gson into a raw map. Numbers are read through getInt and strings by cast. The
 * final message goes to setExtra, and onGetDisplayString prefers message, then fileName, then an
 * empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message

import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean

class CustomCourseDataBean : TUIMessageBean() {

    var courseDataId: Int? = 0
        private set

    var fileType: Int? = 0
        private set

    var fileName: String? = null
        private set

    var filePath: String? = null
        private set

    var fileSize: Int? = 0
        private set

    var message: String? = null
        private set

    override fun onGetDisplayString(): String {
        return if (!message.isNullOrEmpty()) {
            message!!
        } else if (!fileName.isNullOrEmpty()) {
            fileName!!
        } else {
            ""
        }
    }

    override fun onProcessMessage(v2TIMMessage: V2TIMMessage) {
        // This fallback survives only if parsing throws before the message key is read or the map
        // is null; a parsed payload without "message" sets message to null.
        message = TUIChatService.getAppContext().getString(R.string.no_support_msg)
        val bytes = v2TIMMessage.customElem.data
        try {
            val msg = String(bytes)
            val hashMap: HashMap<*, *>? = Gson().fromJson(msg, HashMap::class.java)
            if (hashMap != null) {
                courseDataId = getInt(hashMap, "id")
                fileType = getInt(hashMap, "fileType")
                fileSize = getInt(hashMap, "fileSize")
                // A non-string value here throws ClassCastException, which is swallowed, so this
                // and the fields after it keep their earlier values.
                fileName = hashMap["fileName"] as String?
                filePath = hashMap["filePath"] as String?
                message = hashMap["message"] as String?
            }
        } catch (e: Exception) {

        }
        // Runs after the try block, so it receives either the fallback text or whatever was
        // parsed.
        setExtra(message)
    }

    /**
     * Gson parses JSON numbers in an untyped map as Double, so 12 arrives as 12.0 and toInt gives
     * 12; missing or non-numeric keys give 0.
     */
    private fun getInt(map: Map<*, *>, key: String): Int {
        var result = 0
        val obj = map[key]
        if (obj is Number) {
            result = obj.toInt()
        }
        return result
    }

    /**
     * Course messages expose no reply quote bean.
     */
    override fun getReplyQuoteBeanClass() : Class<out TUIReplyQuoteBean?>? {
        return null
    }

}
