/*
 * Holds one non-null section string that Moshi reads and writes as JSON, and that Android
 * components pass as a Parcel holding just that string.
 */
package com.zenvetia.im.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class SectionForwardInfo(val section: String) : IKeepEntity, Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(section)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SectionForwardInfo> {
        override fun createFromParcel(parcel: Parcel): SectionForwardInfo {
            // A null string read from the parcel throws here, so this only accepts parcels written
            // by writeToParcel.
            return SectionForwardInfo(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SectionForwardInfo?> {
            return arrayOfNulls(size)
        }
    }
}
