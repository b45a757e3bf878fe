/*
 * Bundles a user id with that user's memberships and parcels both, the id first and then the list.
 */
package com.zenvetia.calligraphy.user

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.calligraphy.mmkv.bean.UserVip

/** The memberships (skuId, vipStatus, expireDate) that one user holds. */
data class VipWithUserId(
    var userId: Int? = 0,
    var vips: List<UserVip>? = emptyList()
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int = 0

    /** Written in the order createFromParcel reads. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue keeps a null id. writeTypedList writes -1 for a null list, which
        // createTypedArrayList reads back as null.
        out.writeValue(userId)
        out.writeTypedList(vips)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipWithUserId> {
            override fun createFromParcel(parcel: Parcel) = VipWithUserId(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.createTypedArrayList(UserVip.CREATOR)
            )

            override fun newArray(size: Int): Array<VipWithUserId?> = arrayOfNulls(size)
        }
    }
}
