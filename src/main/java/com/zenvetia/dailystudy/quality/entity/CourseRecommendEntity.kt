/*
 * Writes the recommended course's eight fields to a Parcel in one fixed order and reads them back
 * the same way. The nullable numbers go through writeValue, which keeps them boxed.
 */
package com.zenvetia.dailystudy.quality.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A recommended course: cover, name, sku and price, and where it leads (read by
 * CourseRecommendEntityJsonAdapter). Parcelable, as the recommendation dialog's arguments carry it.
 */
@JsonClass(generateAdapter = true)
data class CourseRecommendEntity(
    val adId: Int? = null,
    val courseId: String? = null,
    val coverPic: String? = null,
    val itemName: String? = null,
    val payPrice: Double? = null,
    val skuName: String? = null,
    val type: String? = null,
    val chainUrl: String? = null
) : Parcelable {

    /**
     * The write order must match the argument order in createFromParcel. writeValue records a null
     * Int or Double apart from a real number.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(adId)
        dest.writeString(courseId)
        dest.writeString(coverPic)
        dest.writeString(itemName)
        dest.writeValue(payPrice)
        dest.writeString(skuName)
        dest.writeString(type)
        dest.writeString(chainUrl)
    }

    override fun describeContents(): Int = 0

    /**
     * Kotlin exposes this named companion as the static CREATOR field that Android looks up for a
     * Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<CourseRecommendEntity> {
        /**
         * Reads the fields in the order they were written. readValue returns null for a null that
         * was written, so the casts to Int? and Double? hold.
         */
        override fun createFromParcel(source: Parcel) = CourseRecommendEntity(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readValue(Double::class.java.classLoader) as Double?,
            source.readString(),
            source.readString(),
            source.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<CourseRecommendEntity>(size)
    }
}
