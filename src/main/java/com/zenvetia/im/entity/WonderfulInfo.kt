/*
 * Carries a nullable name and an integer time between screens as a Parcelable and as Moshi JSON
 * through its generated adapter.
 */
package com.zenvetia.im.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class WonderfulInfo(
    val name: String?,
    val time: Int
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.run {
            writeString(name)
            writeInt(time)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WonderfulInfo> {
            override fun createFromParcel(parcel: Parcel): WonderfulInfo {
                // Reads the fields in the order writeToParcel wrote them, string then int; a
                // mismatch would misread the parcel.
                return WonderfulInfo(parcel.readString(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<WonderfulInfo?> = arrayOfNulls(size)
        }
    }
}
