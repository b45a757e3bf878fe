package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

/**
 * A daily finance article: its page (url, title, logo), when it was published (createTime, ms) and
 * how often it was read. Written inside DailyFinanceEntity's parcel in the order CREATOR reads.
 */
data class FinanceItemEntity(
    val id: Int = 0,
    val pageTitle: String? = null,
    val pageUrl: String? = null,
    val pageLogo: String? = null,
    val createTime: Long = 0,
    val viewCount: String? = null
) : IKeepEntity, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(pageTitle)
        out.writeString(pageUrl)
        out.writeString(pageLogo)
        out.writeLong(createTime)
        out.writeString(viewCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FinanceItemEntity> = object : Parcelable.Creator<FinanceItemEntity> {
            override fun createFromParcel(parcel: Parcel) = FinanceItemEntity(
                parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readLong(), parcel.readString()
            )

            override fun newArray(size: Int): Array<FinanceItemEntity?> = arrayOfNulls(size)
        }
    }
}
