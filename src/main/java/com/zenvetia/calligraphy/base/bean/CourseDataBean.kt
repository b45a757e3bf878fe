package com.zenvetia.calligraphy.base.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * A class group's course package as the chat's input bar gets it: its round, its name and whether it
 * has materials. The material list screen gets it as the Parcelable "bundleData".
 */
data class CourseDataBean(
    val roundId: Int? = null,
    val productPackageName: String? = null,
    val isMaterialNum: Boolean = false
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(roundId)
        out.writeString(productPackageName)
        out.writeInt(if (isMaterialNum) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CourseDataBean> {
        override fun createFromParcel(parcel: Parcel) = CourseDataBean(
            parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString(), parcel.readInt() == 1
        )

        override fun newArray(size: Int) = arrayOfNulls<CourseDataBean>(size)
    }
}
