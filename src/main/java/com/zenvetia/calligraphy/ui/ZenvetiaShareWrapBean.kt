package com.zenvetia.calligraphy.ui

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * What a share shows and opens: cover picture (or coverId), title, content and the page's URL;
 * showForward lets the share dialog offer forwarding. Read by ZenvetiaShareWrapBeanJsonAdapter and
 * handed to ZenvetiaWebShareDialog as a Parcelable argument.
 */
@JsonClass(generateAdapter = true)
data class ZenvetiaShareWrapBean @JvmOverloads constructor(
    val cover: String? = null,
    val coverId: Int? = null,
    val title: String? = null,
    val content: String? = null,
    val pageUrl: String,
    val showForward: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    /** Written in the order createFromParcel reads. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cover)
        out.writeValue(coverId)
        out.writeString(title)
        out.writeString(content)
        out.writeString(pageUrl)
        out.writeInt(if (showForward) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ZenvetiaShareWrapBean> = object : Parcelable.Creator<ZenvetiaShareWrapBean> {
            override fun createFromParcel(parcel: Parcel) = ZenvetiaShareWrapBean(
                parcel.readString(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString().orEmpty(),
                parcel.readInt() == 1
            )

            override fun newArray(size: Int): Array<ZenvetiaShareWrapBean?> = arrayOfNulls(size)
        }
    }
}
