/*
 * Holds one user tag with its colours and a selection flag, written to a parcel in declaration
 * order and rebuilt from it in that same order.
 */
package com.zenvetia.calligraphy.user

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/** A user tag: its code and name, and the text and background colours in the light and dark style. */
@JsonClass(generateAdapter = true)
data class TagInfo(
    val tagCode: String?,
    val tagName: String?,
    val fontColor1: String? = null,
    val fontBg1: String? = null,
    val fontColor2: String? = null,
    val fontBg2: String? = null,
    var isSelect: Boolean = false,
) : Parcelable {

    /**
     * Each nullable string goes through writeString, which keeps null as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tagCode)
        parcel.writeString(tagName)
        parcel.writeString(fontColor1)
        parcel.writeString(fontBg1)
        parcel.writeString(fontColor2)
        parcel.writeString(fontBg2)
        // The flag is written as an int, 1 for selected and 0 otherwise; createFromParcel treats
        // only 1 as selected.
        parcel.writeInt(if (isSelect) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<TagInfo> {
        override fun createFromParcel(parcel: Parcel) = TagInfo(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readInt() == 1
        )

        override fun newArray(size: Int) = arrayOfNulls<TagInfo>(size)
    }
}
