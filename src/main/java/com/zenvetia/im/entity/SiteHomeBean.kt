/*
 * Holds a site's home-page profile with every field optional, so Moshi can decode it and Android
 * components can pass it as a Parcel. writeToParcel and createFromParcel must keep the same field
 * order. Strings go into the parcel directly, and each nullable Int becomes a presence flag
 * followed by the value only when it is present.
 */
package com.zenvetia.im.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class SiteHomeBean(
        var siteName: String? = null,
        var masterName: String? = null,
        var headImgUrl: String? = null,
        var id: Int? = null,
        var liveFlag: Int? = null,
        var level: Int? = null,
        var personalProfile: String? = null,
        var attentionNum: Int? = null,
        var thumbNum: Int? = null,
        var attentionType: Int? = null,
) : IKeepEntity, Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(siteName)
        out.writeString(masterName)
        out.writeString(headImgUrl)
        // A present Int writes flag 1 and then its value, so id=7 writes 1 then 7. A null id
        // writes only 0, taking one slot instead of two.
        id?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run {
            out.writeInt(0)
        }
        liveFlag?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run {
            out.writeInt(0)
        }
        level?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run {
            out.writeInt(0)
        }
        out.writeString(personalProfile)

        attentionNum?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run {
            out.writeInt(0)
        }
        thumbNum?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run {
            out.writeInt(0)
        }
        attentionType?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run {
            out.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SiteHomeBean> {
        override fun createFromParcel(parcel: Parcel): SiteHomeBean {
            // Reads happen in exactly the write order, so reordering either method shifts every
            // later field.
            return SiteHomeBean().apply {
                siteName = parcel.readString()
                masterName = parcel.readString()
                headImgUrl = parcel.readString()
                // The flag decides whether a second int is read, so 1,7 gives 7 and a lone 0 gives
                // null without consuming the next field's data.
                id = if (parcel.readInt() == 0) null else parcel.readInt()
                liveFlag = if (parcel.readInt() == 0) null else parcel.readInt()
                level = if (parcel.readInt() == 0) null else parcel.readInt()
                personalProfile = parcel.readString()
                attentionNum = if (parcel.readInt() == 0) null else parcel.readInt()
                thumbNum = if (parcel.readInt() == 0) null else parcel.readInt()
                attentionType = if (parcel.readInt() == 0) null else parcel.readInt()
            }
        }

        override fun newArray(size: Int): Array<SiteHomeBean?> {
            return arrayOfNulls(size)
        }
    }
}
