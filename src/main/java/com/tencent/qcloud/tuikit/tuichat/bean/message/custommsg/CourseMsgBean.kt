/*
 * Holds a shared course's package id, title, picture and lecturer details as a custom message
 * payload, and converts it to and from an Android Parcel. The writer and the reader must handle
 * the fields in the same order, because a Parcel is read back by position.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg

import android.os.Parcel
import android.os.Parcelable

data class CourseMsgBean(
    val coursePackageId: Int,
    val courseTitle: String?,
    val recommendPic: String?,
    val lecturerId: Int?,
    val lecturerName: String?,
    val lecturerHeadImgUrl: String?
) : BaseCustomBean(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(coursePackageId)
        parcel.writeString(courseTitle)
        parcel.writeString(recommendPic)
        // presence flag, followed by the value when present
        if (lecturerId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lecturerId)
        }
        parcel.writeString(lecturerName)
        parcel.writeString(lecturerHeadImgUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseMsgBean> {
        override fun createFromParcel(parcel: Parcel): CourseMsgBean {
            // Reads the values in the order writeToParcel wrote them. The lecturer id is read as a
            // flag first, and the int after it is read only when the flag is nonzero: 1 followed
            // by 42 gives 42, and 0 gives null.
            return CourseMsgBean(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CourseMsgBean?> {
            return arrayOfNulls(size)
        }
    }
}
