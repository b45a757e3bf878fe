package com.zenvetia.im.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import kotlinx.parcelize.Parcelize

/**
 * Parcelable (written here: the build runs no parcelize plugin); text is null when the JSON has no text key.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class CourseDataFooterEntity(val text: String? = null) : IKeepEntity, Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<CourseDataFooterEntity> {
        override fun createFromParcel(source: Parcel) = CourseDataFooterEntity(source.readString())
        override fun newArray(size: Int) = arrayOfNulls<CourseDataFooterEntity>(size)
    }
}
