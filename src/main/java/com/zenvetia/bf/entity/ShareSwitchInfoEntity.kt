package com.zenvetia.bf.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Whether a lesson's poster may be shared (shareEnable 1) and what the poster is made for: the
 * sku, the teacher, the live and the round (read by ShareSwitchInfoEntityJsonAdapter; handed to
 * SharePosterDialog as its Parcelable "bundleData").
 */
@JsonClass(generateAdapter = true)
data class ShareSwitchInfoEntity(
    val shareEnable: Int? = 0,
    val skuId: Int? = null,
    val teacherEnt: String? = null,
    val liveId: Int? = null,
    val roundId: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(shareEnable)
        out.writeValue(skuId)
        out.writeString(teacherEnt)
        out.writeValue(liveId)
        out.writeValue(roundId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareSwitchInfoEntity> = object : Parcelable.Creator<ShareSwitchInfoEntity> {
            override fun createFromParcel(parcel: Parcel): ShareSwitchInfoEntity {
                val loader = Int::class.java.classLoader
                return ShareSwitchInfoEntity(
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Int?,
                    parcel.readString(),
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Int?
                )
            }

            override fun newArray(size: Int): Array<ShareSwitchInfoEntity?> = arrayOfNulls(size)
        }
    }
}
