package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Where a post of a template list sits (read by PostDataParamJsonAdapter). PostListEntityObject
 * writes it inline through writeToParcel and reads it back through CREATOR.
 */
@JsonClass(generateAdapter = true)
data class PostDataParam(
    val templateKey: String? = null,
    val index: Int? = null,
    val pageNum: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(templateKey)
        dest.writeValue(index)
        dest.writeValue(pageNum)
    }

    companion object CREATOR : Parcelable.Creator<PostDataParam> {
        override fun createFromParcel(source: Parcel) = PostDataParam(
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int) = arrayOfNulls<PostDataParam>(size)
    }
}
