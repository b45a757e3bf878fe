package com.zenvetia.calligraphy.ui.bbs.mywork

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Read and written by NoteCourseDataObjectJsonAdapter; the fields are its names, in its order.
 * CourseNoteListActivity receives it as a Parcelable extra (the fields in the same order).
 */
@JsonClass(generateAdapter = true)
data class NoteCourseDataObject(
    val skuId: Int? = null,
    val skuName: String? = null,
    val courseName: String? = null,
    val liveId: Int? = null,
    val focusNum: Int? = null,
    val questionsNum: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(skuId)
        out.writeString(skuName)
        out.writeString(courseName)
        out.writeValue(liveId)
        out.writeValue(focusNum)
        out.writeValue(questionsNum)
    }

    companion object CREATOR : Parcelable.Creator<NoteCourseDataObject> {
        private fun Parcel.readInt2() = readValue(Int::class.java.classLoader) as Int?

        override fun createFromParcel(parcel: Parcel) = NoteCourseDataObject(
            parcel.readInt2(), parcel.readString(), parcel.readString(), parcel.readInt2(), parcel.readInt2(), parcel.readInt2()
        )

        override fun newArray(size: Int) = arrayOfNulls<NoteCourseDataObject>(size)
    }
}
