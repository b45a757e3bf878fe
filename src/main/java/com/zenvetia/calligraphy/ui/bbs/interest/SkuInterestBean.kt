package com.zenvetia.calligraphy.ui.bbs.interest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * One interest (a course line) that the user can choose; status 1 marks it chosen. Read and written
 * by SkuInterestBeanJsonAdapter. Parcelable so that the list travels to UserInterestSelectActivity.
 */
@JsonClass(generateAdapter = true)
data class SkuInterestBean(
    val skuId: Int,
    val skuName: String,
    var status: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(skuId)
        dest.writeString(skuName)
        dest.writeInt(status)
    }

    companion object CREATOR : Parcelable.Creator<SkuInterestBean> {
        override fun createFromParcel(source: Parcel) =
            SkuInterestBean(source.readInt(), source.readString().orEmpty(), source.readInt())

        override fun newArray(size: Int) = arrayOfNulls<SkuInterestBean>(size)
    }
}
