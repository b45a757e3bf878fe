/*
 * Carries a shared post's cover, title, page URL, sender, author and content fields, and flattens
 * them into an Android Parcel so they can travel between components. writeToParcel and
 * CREATOR.createFromParcel mirror each other field by field, so the two must always be changed
 * together. JSON conversion is done by the Moshi adapter generated from the JsonClass annotation.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class ShareTopicWrapBean(
    val cover: String?,
    val coverId: Int?,
    val title: String?,
    val pageUrl: String = "",
    val isOnwer: Boolean = false,
    val position: Int? = null,
    val postId: Int = 0,
    val senderUserId: Int = 0,
    val senderUserName: String?,
    val senderAvatar: String?,
    var postContent: String?,
    val coverPageUrl: String?,
    val contentType: Int = 0,
    val authorType: Int?,
    var authorTypeLabel: String?,
    val videoRatio: Int?
): IKeepEntity, Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in exactly
     * that order. Each nullable Int is preceded by a presence flag: coverId = null writes a single
     * 0, while coverId = 7 writes 1 then 7.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        if (coverId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(coverId)
        }
        parcel.writeString(title)
        parcel.writeString(pageUrl)
        // Booleans go in as 1 or 0 and come back as readInt() != 0.
        parcel.writeInt(if (isOnwer) 1 else 0)
        if (position == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(position)
        }
        parcel.writeInt(postId)
        parcel.writeInt(senderUserId)
        parcel.writeString(senderUserName)
        parcel.writeString(senderAvatar)
        parcel.writeString(postContent)
        parcel.writeString(coverPageUrl)
        parcel.writeInt(contentType)
        if (authorType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(authorType)
        }
        parcel.writeString(authorTypeLabel)
        if (videoRatio == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(videoRatio)
        }
    }

    /**
     * Reports no special contents, since only strings and ints are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareTopicWrapBean> {
        /**
         * Arguments are evaluated left to right, so each read consumes the next value in write
         * order. For a nullable Int the flag is read first and the value only when the flag is
         * nonzero. pageUrl is asserted non-null because it is always written from a non-null
         * property.
         */
        override fun createFromParcel(parcel: Parcel): ShareTopicWrapBean {
            return ShareTopicWrapBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Supplies the empty typed array that the Parcelable machinery fills when unparceling
         * arrays of this type.
         */
        override fun newArray(size: Int): Array<ShareTopicWrapBean?> {
            return arrayOfNulls(size)
        }
    }
}
