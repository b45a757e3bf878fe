package com.zenvetia.calligraphy.customtab

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A sku tab of the quality-course page: its name, id and sku (read by
 * QualitySkuConfigEntityJsonAdapter); each tab's fragment gets it as a Parcelable argument.
 */
@JsonClass(generateAdapter = true)
data class QualitySkuConfigEntity(
    val name: String? = null,
    val id: Int? = null,
    val skuId: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeValue(id)
        out.writeValue(skuId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QualitySkuConfigEntity> = object : Parcelable.Creator<QualitySkuConfigEntity> {
            override fun createFromParcel(parcel: Parcel) = QualitySkuConfigEntity(
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?
            )

            override fun newArray(size: Int): Array<QualitySkuConfigEntity?> = arrayOfNulls(size)
        }
    }
}
