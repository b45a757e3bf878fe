/*
 * Carries the draw counters across a Parcel. Each of the five nullable Ints is written with
 * writeValue and read back with readValue in one fixed order: freeTimes, vipTimes, userIntegral,
 * totalTimes, integralRule. A count that was null stays null. Reordering either side would shift
 * every later value into the wrong field.
 */
package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The lottery draws the user has left, and the credit one costs.
 */
data class PrizeCountEntity(
    var freeTimes: Int? = null,
    var vipTimes: Int? = null,
    var userIntegral: Int? = null,
    var totalTimes: Int? = null,
    var integralRule: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(freeTimes)
        parcel.writeValue(vipTimes)
        parcel.writeValue(userIntegral)
        parcel.writeValue(totalTimes)
        parcel.writeValue(integralRule)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion object CREATOR gives the class the static CREATOR field that Parcelable
     * unparcelling looks up.
     */
    companion object CREATOR : Parcelable.Creator<PrizeCountEntity> {
        override fun createFromParcel(parcel: Parcel): PrizeCountEntity {
            val loader = PrizeCountEntity::class.java.classLoader
            return PrizeCountEntity(
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?
            )
        }

        override fun newArray(size: Int): Array<PrizeCountEntity?> = arrayOfNulls(size)
    }
}
