/*
 * Carries a live-session reminder whose nine fields are all nullable and default to null, so it
 * can be built from partial JSON. It also implements Parcelable: writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, and each nullable number
 * is preceded by a presence flag.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page.vm

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class LivingRemindBean(
    var liveId : Int?=null,
    var liveStatus : Int?=null,
    var liveStartTime : Long?=null,
    var coverPic : String?=null,
    var siteName : String?=null,
    var liveName : String?=null,
    var coursePackageName : String?=null,
    var payType : String?=null,
    var courseId: String?=null,
):IKeepEntity , Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A nullable number is written as a flag, 1 for present or 0 for absent, with the value
        // following only when present. For example, liveId = 7 writes 1 then 7, and null writes
        // just 0.
        liveId?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run {
            out.writeInt(0)
        }
        liveStatus?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: run {
            out.writeInt(0)
        }
        liveStartTime?.let {
            out.writeInt(1)
            out.writeLong(it)
        } ?: run {
            out.writeInt(0)
        }
        // Strings need no flag because writeString and readString carry null themselves.
        out.writeString(coverPic)
        out.writeString(siteName)
        out.writeString(liveName)
        out.writeString(coursePackageName)
        out.writeString(payType)
        out.writeString(courseId)
    }

    companion object{
        @JvmField
        val CREATOR = Creator()
    }
    class Creator : Parcelable.Creator<LivingRemindBean> {
        override fun createFromParcel(parcel: Parcel): LivingRemindBean {
            // Arguments are evaluated left to right, which matches the write order. Each flag read
            // decides whether a value read follows it.
            return LivingRemindBean(
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readInt(),
                if (parcel.readInt()==0) null else parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<LivingRemindBean?> {
            return arrayOfNulls(size)
        }
    }
}
