/*
 * Parcels a draw result using writeValue for all seven fields, the Strings and the Double
 * included. Each value therefore carries its own type tag, and nulls survive. createFromParcel
 * casts in the written order: id, isWin, name, amount, validStartTime, validEndTime, couponUsage.
 * Reading a String where an Int is cast throws ClassCastException.
 */
package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The outcome of a lottery draw.
 */
data class PrizeResultEntity(
    var id: Int? = null,
    var isWin: Int? = null,
    var name: String? = null,
    var amount: Double? = null,
    var validStartTime: String? = null,
    var validEndTime: String? = null,
    var couponUsage: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeValue(isWin)
        parcel.writeValue(name)
        // amount is written as a Double, so its read cast must stay Double?.
        parcel.writeValue(amount)
        parcel.writeValue(validStartTime)
        parcel.writeValue(validEndTime)
        parcel.writeValue(couponUsage)
    }

    override fun describeContents(): Int = 0

    /**
     * The companion object named CREATOR supplies the static CREATOR field that the Parcelable
     * machinery needs.
     */
    companion object CREATOR : Parcelable.Creator<PrizeResultEntity> {
        override fun createFromParcel(parcel: Parcel): PrizeResultEntity {
            val loader = PrizeResultEntity::class.java.classLoader
            return PrizeResultEntity(
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as Int?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as Double?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?,
                parcel.readValue(loader) as String?
            )
        }

        override fun newArray(size: Int): Array<PrizeResultEntity?> = arrayOfNulls(size)
    }
}
