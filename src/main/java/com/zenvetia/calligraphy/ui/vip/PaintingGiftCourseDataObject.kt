/*
 * Holds one gift course for the dialog, written field by field into a parcel and read back in the
 * same order.
 */
package com.zenvetia.calligraphy.ui.vip

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/** A gift course: read by PaintingGiftCourseDataObjectJsonAdapter, handed to PaintingGiftCourseDialog as a parcel. */
@JsonClass(generateAdapter = true)
data class PaintingGiftCourseDataObject(
    var coverPic: String? = null,
    var itemName: String? = null,
    var id: Int? = null,
    var signUpCount: Int? = null
) : Parcelable {

    /**
     * Strings go through writeString and the Ints through writeValue, which tags them so a null id
     * or count survives. createFromParcel reads two strings, then two values, in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(coverPic)
        parcel.writeString(itemName)
        parcel.writeValue(id)
        parcel.writeValue(signUpCount)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PaintingGiftCourseDataObject> {
        override fun createFromParcel(parcel: Parcel) = PaintingGiftCourseDataObject(
            parcel.readString(), parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int): Array<PaintingGiftCourseDataObject?> = arrayOfNulls(size)
    }
}
