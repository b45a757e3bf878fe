/*
 * Parcels a finance video row field by field. The nullable Ints go through writeValue, which tags
 * each value with its type so a null comes back as null, not 0. The Strings use writeString, which
 * also carries null. createFromParcel must read in the written order: id, title, playDuration,
 * playCount, playAddress.
 */
package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

/**
 * A free finance video of the finance tab: its title, length, play count and address. Handed to
 * MallMoreDataActivity in a parcelled list.
 */
data class MallLiCaiVideoBean(
    val id: Int? = null,
    val title: String? = null,
    val playDuration: String? = null,
    val playCount: Int? = null,
    val playAddress: String? = null
) : IKeepEntity, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(id)
        out.writeString(title)
        out.writeString(playDuration)
        out.writeValue(playCount)
        out.writeString(playAddress)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MallLiCaiVideoBean> = object : Parcelable.Creator<MallLiCaiVideoBean> {
            // The constructor arguments follow the write order exactly. Swapping the two readValue
            // calls would put playCount into id.
            override fun createFromParcel(parcel: Parcel) = MallLiCaiVideoBean(
                parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString(), parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString()
            )

            override fun newArray(size: Int): Array<MallLiCaiVideoBean?> = arrayOfNulls(size)
        }
    }
}
