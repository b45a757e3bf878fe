/*
 * Course type with a numeric code and a name, stored as JSON through Moshi and passed between
 * Android components as a Parcelable.
 */
package com.zenvetia.calligraphy.customtab

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class CourseTypeBean(
    val code: Int,
    val name: String
) : IKeepEntity, Parcelable {
    override fun toString(): String {
        return "CourseTypeBean(code=$code, name='$name')"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in createFromParcel: code first, then name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(code)
        out.writeString(name)
    }

    /**
     * Parcelable looks up this creator through the companion's CREATOR name.
     */
    companion object CREATOR : Parcelable.Creator<CourseTypeBean> {
        override fun createFromParcel(parcel: Parcel): CourseTypeBean {
            // A null string in the parcel throws here, because name is non-null.
            return CourseTypeBean(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CourseTypeBean?> {
            return arrayOfNulls(size)
        }
    }
}
