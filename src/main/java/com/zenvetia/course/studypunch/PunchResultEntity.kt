/*
 * Carries one day's punch result (status, target time, current study time, consecutive days, total
 * days and beyond percent) as six plain ints that can travel inside an Intent or Bundle. The
 * secondary constructor and writeToParcel must keep the same field order. CREATOR is the factory
 * Android looks up to rebuild instances.
 */
package com.zenvetia.course.studypunch

import android.os.Parcel
import android.os.Parcelable

import com.zenvetia.core.IKeepEntity

data class PunchResultEntity(
    var completeStatus: Int,
    var targetTime: Int,
    var currentStudyTime: Int,
    var continueDays: Int,
    var totalDays: Int,
    var beyondPercent: Int
) : Parcelable, IKeepEntity {
    /**
     * Reads the ints in the exact order writeToParcel writes them; reordering either side silently
     * swaps values, e.g. targetTime would land in completeStatus.
     */
    constructor(parcel: Parcel) : this(
        completeStatus = parcel.readInt(),
        targetTime = parcel.readInt(),
        currentStudyTime = parcel.readInt(),
        continueDays = parcel.readInt(),
        totalDays = parcel.readInt(),
        beyondPercent = parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(completeStatus)
        parcel.writeInt(targetTime)
        parcel.writeInt(currentStudyTime)
        parcel.writeInt(continueDays)
        parcel.writeInt(totalDays)
        parcel.writeInt(beyondPercent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PunchResultEntity> {
        override fun createFromParcel(parcel: Parcel): PunchResultEntity = PunchResultEntity(parcel)

        override fun newArray(size: Int): Array<PunchResultEntity?> = arrayOfNulls(size)
    }
}
