/*
 * Holds a quick-reply phrase list together with a timestamp, which defaults to the creation time
 * in milliseconds. The object can be stored as JSON through Moshi or passed as a Parcelable.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * 快捷回复
 */
@JsonClass(generateAdapter = true)
data class QuickReplyWrapBean(
        val data: List<String>,
        val time: Long = System.currentTimeMillis()
) : IKeepEntity, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(data)
        // Written after the list, and createFromParcel reads the two values in the same order.
        parcel.writeLong(time)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuickReplyWrapBean> {
        override fun createFromParcel(parcel: Parcel): QuickReplyWrapBean {
            return QuickReplyWrapBean(
                    parcel.createStringArrayList(),
                    parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<QuickReplyWrapBean?> {
            return arrayOfNulls(size)
        }
    }
}
