/*
 * Holds one reply shown under a post in a list and flattens it into a Parcel in the order user id,
 * nickname, content, teacher flag, which createFromParcel reads back in the same order.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.os.Parcel
import android.os.Parcelable

/**
 * One reply shown under a post in the lists (PostListEntityObject's replyList). Written and read
 * through writeParcelable / readParcelable.
 */
data class PostListCommentEntityObject(
    val replyUserId: Int? = null,
    val replyNickName: String? = null,
    val replyContent: String? = null,
    val isTeacher: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Int fields use writeValue so that a null id stays null; the Strings use writeString,
        // which also keeps null.
        dest.writeValue(replyUserId)
        dest.writeString(replyNickName)
        dest.writeString(replyContent)
        dest.writeValue(isTeacher)
    }

    companion object CREATOR : Parcelable.Creator<PostListCommentEntityObject> {
        override fun createFromParcel(source: Parcel) = PostListCommentEntityObject(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?
        )

        override fun newArray(size: Int) = arrayOfNulls<PostListCommentEntityObject>(size)
    }
}
