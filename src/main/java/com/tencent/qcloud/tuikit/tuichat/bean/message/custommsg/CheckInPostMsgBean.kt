package com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg

import android.os.Parcelable
import com.google.gson.JsonElement
import kotlinx.parcelize.Parcelize
import app.common.JsonUtils

@Parcelize
data class CheckInPostMsgBean(
        var avatarUrl: String?,
        var authorType: Int? =0,
        var authorTypeLabel: String?,
        var taskId: Int=0,
        var picUrl: String?,
        var videoRatio: Int? =0,
        var content: String?,
        var contentType: Int =0,
        var authorId: Int? =0,
        var userName: String?,
        var checkDay: Int?
) : BaseCustomBean(), Parcelable {
    companion object {
        /**
         * Decodes the "data" element, then copies type, code and the raw element, as the other
         * parseMsgBean branches do.
         */
        fun parseJson(data :JsonElement, type: String?, code: String?):CheckInPostMsgBean{
            var checkInPostMsgBean = JsonUtils.fromJson(data.toString(), CheckInPostMsgBean::class.java)
            checkInPostMsgBean.type = type
            checkInPostMsgBean.code = code
            checkInPostMsgBean.data = data
            return checkInPostMsgBean
        }
        /**
         * Matches the "showType" value inside data, not the envelope "type".
         */
        const val TYPE = "checkInMsg"
    }
}
