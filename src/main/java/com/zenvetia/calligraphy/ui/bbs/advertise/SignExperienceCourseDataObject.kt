package com.zenvetia.calligraphy.ui.bbs.advertise

import android.os.Parcel
import android.os.Parcelable

/**
 * The sign-up to an experience course that AdvertiseAddTeacherWXDialog shows: its order number, the
 * user, and the teacher's WeChat QR code (an image url) and WeChat id to copy.
 */
data class SignExperienceCourseDataObject(
    val orderNo: String? = null,
    val userName: String? = null,
    val wxChatCode: String? = null,
    val wxChatId: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderNo)
        dest.writeString(userName)
        dest.writeString(wxChatCode)
        dest.writeString(wxChatId)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SignExperienceCourseDataObject> {
        override fun createFromParcel(source: Parcel) = SignExperienceCourseDataObject(
            source.readString(), source.readString(), source.readString(), source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<SignExperienceCourseDataObject>(size)
    }
}
