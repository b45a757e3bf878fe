/*
 * Holds the data of a check-in post carried inside a topic share message; it is built from JSON
 * through parseJson and can pass through an Android Parcel. writeToParcel writes the eleven
 * constructor values in declaration order. CREATOR reads them back in that same order, so both
 * lists must change together.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg

import android.os.Parcel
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
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue tags each value with its type, so null Strings and boxed Ints round-trip.
        listOf(avatarUrl, authorType, authorTypeLabel, taskId, picUrl, videoRatio, content, contentType, authorId, userName, checkDay)
            .forEach(dest::writeValue)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CheckInPostMsgBean> {
            override fun createFromParcel(source: Parcel): CheckInPostMsgBean {
                val loader = CheckInPostMsgBean::class.java.classLoader
                // Reads follow the write order exactly; taskId and contentType are cast to
                // non-null Int, matching their constructor types.
                return CheckInPostMsgBean(
                    source.readValue(loader) as String?, source.readValue(loader) as Int?,
                    source.readValue(loader) as String?, source.readValue(loader) as Int,
                    source.readValue(loader) as String?, source.readValue(loader) as Int?,
                    source.readValue(loader) as String?, source.readValue(loader) as Int,
                    source.readValue(loader) as Int?, source.readValue(loader) as String?,
                    source.readValue(loader) as Int?
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<CheckInPostMsgBean>(size)
        }

        /**
         * The non-null assertion throws when JSON gives no object; parseMsgBean's catch then
         * returns null. Type, code and data are copied the same way as in the other branches
         * there.
         */
        fun parseJson(data :JsonElement, type: String?, code: String?):CheckInPostMsgBean{
            var checkInPostMsgBean = JsonUtils.fromJson(data.toString(), CheckInPostMsgBean::class.java)!!
            checkInPostMsgBean.type = type
            checkInPostMsgBean.code = code
            checkInPostMsgBean.data = data
            return checkInPostMsgBean
        }
        /**
         * Equals the showType value that BaseCustomBean checks.
         */
        const val TYPE = "checkInMsg"
    }
}
