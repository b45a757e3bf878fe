/*
 * Parcels a teacher using writeValue for all four fields, so the Int id and the three strings each
 * keep a type tag and their nulls. createFromParcel casts them back in the same order. Each cast
 * type has to match what was written at that position.
 */
package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A course's teacher.
 */
data class TeacherInfoBean(
    var lecturerId: Int? = null,
    var lecturerName: String? = null,
    var lecturerHeadImgUrl: String? = null,
    var personalProfile: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(lecturerId)
        parcel.writeValue(lecturerName)
        parcel.writeValue(lecturerHeadImgUrl)
        parcel.writeValue(personalProfile)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TeacherInfoBean> {
        override fun createFromParcel(parcel: Parcel): TeacherInfoBean {
            // The class's own loader is handed to every readValue call.
            val loader = TeacherInfoBean::class.java.classLoader
            return TeacherInfoBean(
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?
            )
        }

        override fun newArray(size: Int): Array<TeacherInfoBean?> = arrayOfNulls(size)
    }
}
