/*
 * Carries a user card (numeric id, IM user id, nickname, avatar URL and optional tag list) as an
 * immutable data class that can travel in Android parcels. The Parcel constructor must read fields
 * in the order writeToParcel writes them. The tag list is written as a presence flag, a count, and
 * then each TagInfo as a parcelable.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.user.TagInfo

const val VIP_JOIN_GROUP = "vipJoinGroup"
const val VIP_CARD = "vipCard"
data class VipJoinCardBean(
    val userId: Int,
    val imUserId: String,
    val nickname: String?,
    val headImgUrl: String?,
    val tagList: List<TagInfo>?
) : BaseCustomBean(), Parcelable {


    /**
     * imUserId is forced non-null with !!, so a parcel holding null there throws a
     * NullPointerException.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // For two tags the stream holds 1, 2 and then two parcelables. readParcelable finds
            // TagInfo through this class's loader.
            val tmpTagList = mutableListOf<TagInfo?>()
            val size = parcel.readInt()
            for (i in 0 until size) {
                tmpTagList.add(parcel.readParcelable(VipJoinCardBean::class.java.classLoader))
            }
            // The cast is unchecked at runtime, so element types are not verified here.
            tmpTagList as List<TagInfo>
        })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(imUserId)
        parcel.writeString(nickname)
        parcel.writeString(headImgUrl)
        // A null list writes only 0, and an empty list writes 1 then 0. This keeps null and empty
        // distinct after a round trip.
        if (tagList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tagList.size)
            tagList.forEach { parcel.writeParcelable(it,flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VipJoinCardBean> {
        override fun createFromParcel(parcel: Parcel): VipJoinCardBean {
            return VipJoinCardBean(parcel)
        }

        override fun newArray(size: Int): Array<VipJoinCardBean?> {
            return arrayOfNulls(size)
        }
    }
}
