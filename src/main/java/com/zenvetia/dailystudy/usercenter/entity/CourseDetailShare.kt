/*
 * Carries a teacher and a package between screens in a Parcel. Both are written with writeValue
 * and read back in the same order with this class's loader.
 */
package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * What a shared course detail shows: its teacher and its package.
 */
data class CourseDetailShare(
    var teacherInfo: TeacherInfoBean? = null,
    var packageDetail: PackageDetailBean? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue writes null as well, but any non-null value must be a type Parcel can write.
        parcel.writeValue(teacherInfo)
        parcel.writeValue(packageDetail)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CourseDetailShare> {
        override fun createFromParcel(parcel: Parcel): CourseDetailShare {
            // readValue uses this loader, so it must also be able to load TeacherInfoBean and
            // PackageDetailBean.
            val loader = CourseDetailShare::class.java.classLoader
            return CourseDetailShare(
                parcel.readValue(loader) as TeacherInfoBean?,
                parcel.readValue(loader) as PackageDetailBean?
            )
        }

        override fun newArray(size: Int): Array<CourseDetailShare?> = arrayOfNulls(size)
    }
}
