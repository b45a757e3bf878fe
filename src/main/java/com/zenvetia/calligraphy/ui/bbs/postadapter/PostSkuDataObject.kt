package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * One sku tag of a post (read by PostSkuDataObjectJsonAdapter). PostListEntityObject writes the
 * list's items inline through writeToParcel and reads them back through CREATOR.
 */
@JsonClass(generateAdapter = true)
data class PostSkuDataObject(
    val taskTypeId: Int? = null,
    val taskTypeName: String? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(taskTypeId)
        dest.writeString(taskTypeName)
    }

    companion object CREATOR : Parcelable.Creator<PostSkuDataObject> {
        override fun createFromParcel(source: Parcel) =
            PostSkuDataObject(source.readValue(Int::class.java.classLoader) as Int?, source.readString())

        override fun newArray(size: Int) = arrayOfNulls<PostSkuDataObject>(size)
    }
}
