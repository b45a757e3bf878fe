/*
 * Parcelable holder of course-package fields with defaults, so an empty instance can be built and
 * then filled property by property. The Parcel constructor starts from the empty instance and
 * reads a nullable name, then seven ints, then two date strings. This is exactly the order in
 * which writeToParcel writes them.
 */
package com.zenvetia.core.greendao.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

class CoursePackageEntityNew() : IKeepEntity, Parcelable {

    var name: String? = null
    var orderDetailId: Int = 0
    var hasExamPlan: Int = 0
    var isPaid: Int = 0
    var isRed: Int = 0
    var packageId: Int = 0
    var firProjectId: Int = 0
    var secProjectId: Int = 0
    var serviceStartDate:String = ""
    var serviceEndDate:String = ""

    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        orderDetailId = parcel.readInt()
        hasExamPlan = parcel.readInt()
        isPaid = parcel.readInt()
        isRed = parcel.readInt()
        packageId = parcel.readInt()
        firProjectId = parcel.readInt()
        secProjectId = parcel.readInt()
        // Null dates read from the parcel become empty strings, while name above stays nullable.
        serviceStartDate = parcel.readString() ?:""
        serviceEndDate = parcel.readString() ?:""
    }

    /**
     * A new field must go at the same position here and in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(orderDetailId)
        parcel.writeInt(hasExamPlan)
        parcel.writeInt(isPaid)
        parcel.writeInt(isRed)
        parcel.writeInt(packageId)
        parcel.writeInt(firProjectId)
        parcel.writeInt(secProjectId)
        parcel.writeString(serviceStartDate)
        parcel.writeString(serviceEndDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CoursePackageEntityNew> {
        override fun createFromParcel(parcel: Parcel): CoursePackageEntityNew {
            return CoursePackageEntityNew(parcel)
        }

        override fun newArray(size: Int): Array<CoursePackageEntityNew?> {
            return arrayOfNulls(size)
        }
    }
}
