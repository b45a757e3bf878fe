package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A course advertised beside a course package. It travels with PackageDetailBean through a Parcel
 * only; the server's JSON does not carry it and nothing reads its contents.
 */
class AdvCourseBean() : Parcelable {
    @Suppress("UNUSED_PARAMETER")
    constructor(parcel: Parcel) : this()

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<AdvCourseBean> {
        override fun createFromParcel(parcel: Parcel): AdvCourseBean = AdvCourseBean(parcel)

        override fun newArray(size: Int): Array<AdvCourseBean?> = arrayOfNulls(size)
    }
}
