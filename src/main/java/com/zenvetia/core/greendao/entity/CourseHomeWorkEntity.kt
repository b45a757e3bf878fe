/*
 * Parcelable data class of four fields. The Parcel constructor reads an int, a nullable string and
 * then two ints, in the same order that writeToParcel writes them.
 */
package com.zenvetia.core.greendao.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

data class CourseHomeWorkEntity(
    var paperId: Int, var paperName: String?, var completeStatus: Int, var recordId: Int
) : Parcelable, IKeepEntity {

    /**
     * paperName may come back null, as its type allows, so no default is applied here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(paperId)
        parcel.writeString(paperName)
        parcel.writeInt(completeStatus)
        parcel.writeInt(recordId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Companion named CREATOR so the platform can rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<CourseHomeWorkEntity> {
        override fun createFromParcel(parcel: Parcel): CourseHomeWorkEntity {
            return CourseHomeWorkEntity(
                parcel
            )
        }

        override fun newArray(size: Int): Array<CourseHomeWorkEntity?> {
            return arrayOfNulls(size)
        }
    }

}
