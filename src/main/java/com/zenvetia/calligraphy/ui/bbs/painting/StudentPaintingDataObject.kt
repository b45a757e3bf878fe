/*
 * Each of the six fields is written with writeValue in constructor order and read back with
 * readValue in that same order. Adding or moving a field means changing both writeToParcel and the
 * constructor call in createFromParcel together.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Read and written by StudentPaintingDataObjectJsonAdapter; the fields are its names, in its order.
 * It goes to StudentPaintingDetailActivity in its intent as a Parcelable.
 */
@JsonClass(generateAdapter = true)
data class StudentPaintingDataObject(
    val studentWorksUrl: String? = null,
    val id: Int? = null,
    val isVipSign: Boolean? = null,
    val articleId: Int? = null,
    val frameId: Int? = null,
    val sceneId: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(studentWorksUrl, id, isVipSign, articleId, frameId, sceneId).forEach(dest::writeValue)
    }

    companion object CREATOR : Parcelable.Creator<StudentPaintingDataObject> {
        override fun createFromParcel(source: Parcel): StudentPaintingDataObject {
            val loader = StudentPaintingDataObject::class.java.classLoader
            // next's result type is inferred from each constructor parameter. writeValue records
            // each value's type, so a null field comes back null and an Int comes back an Int.
            @Suppress("UNCHECKED_CAST") fun <T> next(): T? = source.readValue(loader) as T?
            return StudentPaintingDataObject(next(), next(), next(), next(), next(), next())
        }

        override fun newArray(size: Int) = arrayOfNulls<StudentPaintingDataObject>(size)
    }
}
