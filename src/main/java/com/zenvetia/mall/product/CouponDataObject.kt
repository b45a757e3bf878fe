/*
 * Holds one product coupon, filled field by field through the no-argument constructor and mutable
 * properties, and passed between Android components as a Parcelable. The parcel constructor must
 * read the fields in exactly the order writeToParcel writes them, because a Parcel carries no
 * field names; adding or moving a field means changing both methods the same way.
 */
package com.zenvetia.mall.product

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A coupon a product can take (read by CouponDataObjectJsonAdapter): its name, amount, usage and
 * validity; couponStatus 1 once the user holds it.
 */
@JsonClass(generateAdapter = true)
class CouponDataObject() : IKeepEntity, Parcelable {
    var couponName: String? = null
    var couponAmount: Double? = null
    var couponId: Int? = null
    var couponUsage: String? = null
    var couponStatus: Int? = null
    var validStartTime: String? = null
    var validEndTime: String? = null
    var startTime: Long = 0
    var endTime: Long = 0

    /**
     * Nullable numbers go through readValue, so a null written by writeValue comes back as null
     * rather than 0.
     */
    constructor(parcel: Parcel) : this() {
        couponName = parcel.readString()
        couponAmount = parcel.readValue(Double::class.java.classLoader) as Double?
        couponId = parcel.readValue(Int::class.java.classLoader) as Int?
        couponUsage = parcel.readString()
        couponStatus = parcel.readValue(Int::class.java.classLoader) as Int?
        validStartTime = parcel.readString()
        validEndTime = parcel.readString()
        startTime = parcel.readLong()
        endTime = parcel.readLong()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponName)
        parcel.writeValue(couponAmount)
        parcel.writeValue(couponId)
        parcel.writeString(couponUsage)
        parcel.writeValue(couponStatus)
        parcel.writeString(validStartTime)
        parcel.writeString(validEndTime)
        // startTime and endTime are non-null, so they travel as plain longs and stay 0 when never
        // set.
        parcel.writeLong(startTime)
        parcel.writeLong(endTime)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CouponDataObject> {
        override fun createFromParcel(parcel: Parcel) = CouponDataObject(parcel)

        override fun newArray(size: Int): Array<CouponDataObject?> = arrayOfNulls(size)
    }
}
