/*
 * Holds a user's card as a custom message payload and converts it to and from an Android Parcel:
 * ids, avatar, age and area, gender, city, nickname and tags. The writer and the reader must
 * handle the fields in the same order. The nullable hello id and the tag list are each written
 * after a 0/1 presence flag.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.user.TagInfo

data class FriendsMsgBean(
    val userId: Int,
    val imUserId: String,
    val headImgUrl: String?,
    val ageArea: String?,
    val helloId: Int?,
    val gender: String?,
    val cityName: String?,
    val nickname: String?,
    val tagList: List<TagInfo>?
) : BaseCustomBean(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(userId)
        parcel.writeString(imUserId)
        parcel.writeString(headImgUrl)
        parcel.writeString(ageArea)
        // presence flag, followed by the value when present
        if (helloId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(helloId)
        }
        parcel.writeString(gender)
        parcel.writeString(cityName)
        parcel.writeString(nickname)

        // A null list writes only a 0 flag. A non-null list writes 1, then the count, then each
        // tag. An empty list therefore writes 1 and then 0, and it reads back as an empty list,
        // not null.
        if (tagList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tagList.size)
            tagList.forEach { tagInfo ->
                parcel.writeParcelable(tagInfo, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FriendsMsgBean> {
        override fun createFromParcel(parcel: Parcel): FriendsMsgBean {
            // imUserId is read with !!, so a null value in the second string slot throws while the
            // bean is being built.
            return FriendsMsgBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ArrayList<TagInfo>().apply {
                    // Reads the count that was written before the tags, then reads that many
                    // parcelables in order.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(parcel.readParcelable(FriendsMsgBean::class.java.classLoader))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<FriendsMsgBean?> {
            return arrayOfNulls(size)
        }
    }
}
