package com.zenvetia.calligraphy.ui.bbs.advertise

import android.os.Parcel
import android.os.Parcelable

/**
 * A sign-up to an experience course: its order and the teacher's WeChat to add. Parcelable
 * written here (the build runs no parcelize plugin).
 */
data class SignExperienceCourseDataObject(
    val orderNo: String?,
    val userName: String?,
    val wxChatCode: String?,
    val wxChatId: String?,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderNo)
        dest.writeString(userName)
        dest.writeString(wxChatCode)
        dest.writeString(wxChatId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SignExperienceCourseDataObject> {
        override fun createFromParcel(source: Parcel) = SignExperienceCourseDataObject(
            source.readString(), source.readString(), source.readString(), source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<SignExperienceCourseDataObject>(size)
    }
}
