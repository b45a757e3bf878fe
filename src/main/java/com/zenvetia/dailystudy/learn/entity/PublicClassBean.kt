package com.zenvetia.dailystudy.learn.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

/**
 * A public class of a sku: its title and sku name, courseStatus 1 while it runs, currentFlag 1 for
 * the one chosen; its course and, in detailVoList, its videos. The class picker gets the list as a
 * Parcelable "bundleData" argument.
 */
data class PublicClassBean(
    val totalTitle: String? = null,
    val skuName: String? = null,
    val courseStatus: Int? = null,
    val currentFlag: Int? = null,
    val courseId: Int? = null,
    val detailVoList: List<PublicClassSubBean>? = null
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(totalTitle)
        out.writeString(skuName)
        out.writeValue(courseStatus)
        out.writeValue(currentFlag)
        out.writeValue(courseId)
        out.writeList(detailVoList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicClassBean> = object : Parcelable.Creator<PublicClassBean> {
            override fun createFromParcel(parcel: Parcel) = PublicClassBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                @Suppress("UNCHECKED_CAST")
                (parcel.readArrayList(PublicClassSubBean::class.java.classLoader) as List<PublicClassSubBean>?)
            )

            override fun newArray(size: Int): Array<PublicClassBean?> = arrayOfNulls(size)
        }
    }
}
