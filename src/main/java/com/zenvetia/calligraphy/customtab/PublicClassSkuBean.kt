/*
 * Carries a sku's id and name across a Parcel. writeToParcel writes the id as a nullable value and
 * then the name, and CREATOR reads them back in that same order, so the two must change together.
 */
package com.zenvetia.calligraphy.customtab

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A public-class sku (read by PublicClassSkuBeanJsonAdapter); a public-class page gets it as its
 * Parcelable "bundleData" argument.
 */
@JsonClass(generateAdapter = true)
data class PublicClassSkuBean(
    val skuId: Int? = null,
    val skuName: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue rather than writeInt keeps a null id. readValue with Int's class loader then
        // returns it as null.
        out.writeValue(skuId)
        out.writeString(skuName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicClassSkuBean> = object : Parcelable.Creator<PublicClassSkuBean> {
            override fun createFromParcel(parcel: Parcel) =
                PublicClassSkuBean(parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString())

            override fun newArray(size: Int): Array<PublicClassSkuBean?> = arrayOfNulls(size)
        }
    }
}
