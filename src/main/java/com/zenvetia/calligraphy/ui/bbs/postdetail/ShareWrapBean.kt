/*
 * Carries what a post share sheet needs across a Parcel; writeToParcel and createFromParcel handle
 * the seven fields in constructor order.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * What a post share sheet shares: the cover (a url, or a drawable id), the title and the page link.
 */
@JsonClass(generateAdapter = true)
data class ShareWrapBean(
    val cover: String?,
    val coverId: Int?,
    val title: String?,
    val pageUrl: String = "",
    val isOnwer: Boolean = false,
    val position: Int? = null,
    val postId: Int? = null
) : IKeepEntity, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        // The nullable Ints go through writeValue so that null survives; cover and title are
        // nullable Strings written with writeString.
        parcel.writeValue(coverId)
        parcel.writeString(title)
        parcel.writeString(pageUrl)
        // A Boolean is written as 1 or 0 and read back as true for any nonzero value.
        parcel.writeInt(if (isOnwer) 1 else 0)
        parcel.writeValue(position)
        parcel.writeValue(postId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ShareWrapBean> {
        /**
         * pageUrl must be non-null, so a null read from the Parcel becomes an empty string through
         * orEmpty.
         */
        override fun createFromParcel(parcel: Parcel): ShareWrapBean = ShareWrapBean(
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readString().orEmpty(),
            parcel.readInt() != 0,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int): Array<ShareWrapBean?> = arrayOfNulls(size)
    }
}
