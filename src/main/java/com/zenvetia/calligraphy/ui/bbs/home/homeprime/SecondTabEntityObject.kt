package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A second-level sort tab: its course type, shown name and order (read by
 * SecondTabEntityObjectJsonAdapter). Parcelled inside SortTabDataObject, in the same
 * presence-flag form: the two strings, then a 0/1 flag and the sort when it is 1.
 */
@JsonClass(generateAdapter = true)
data class SecondTabEntityObject(
    val courseType: String? = null,
    val courseName: String? = null,
    val sort: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(courseType)
        dest.writeString(courseName)
        dest.writeInt(if (sort == null) 0 else 1)
        sort?.let { dest.writeInt(it) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SecondTabEntityObject> {
            override fun createFromParcel(parcel: Parcel) = SecondTabEntityObject(
                parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<SecondTabEntityObject?> = arrayOfNulls(size)
        }
    }
}
