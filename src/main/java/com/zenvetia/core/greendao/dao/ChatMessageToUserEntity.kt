package com.zenvetia.core.greendao.dao

import android.os.Parcel
import android.os.Parcelable

/**
 * A file sent in a chat or listed with a course's materials, as the file download screen takes
 * it ("chatMsgEntity"): the message it came with, the file's name, size (bytes) and URL.
 */
class ChatMessageToUserEntity() : Parcelable {
    var messageId: Int = 0
    var fileName: String? = null
    var fileSize: Int = 0
    var fileUrl: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(messageId)
        out.writeString(fileName)
        out.writeInt(fileSize)
        out.writeString(fileUrl)
    }

    private constructor(parcel: Parcel) : this() {
        messageId = parcel.readInt()
        fileName = parcel.readString()
        fileSize = parcel.readInt()
        fileUrl = parcel.readString()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChatMessageToUserEntity> = object : Parcelable.Creator<ChatMessageToUserEntity> {
            override fun createFromParcel(parcel: Parcel) = ChatMessageToUserEntity(parcel)

            override fun newArray(size: Int): Array<ChatMessageToUserEntity?> = arrayOfNulls(size)
        }
    }
}
