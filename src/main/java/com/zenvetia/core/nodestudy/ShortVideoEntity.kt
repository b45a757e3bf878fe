package com.zenvetia.core.nodestudy

import android.os.Parcel
import android.os.Parcelable

/**
 * The short (fragment) video of a replay: which video, its range of sequences, its knowledge point
 * with whether the point's exercise is done, and its length. Travels with the course as a
 * Parcelable.
 */
data class ShortVideoEntity(
    val videoId: Int = 0,
    val startSequence: Int = 0,
    val endSequence: Int = 0,
    val knowledgeId: Int = 0,
    val knowledgeName: String = "",
    val duration: Int = 0,
    val finishWork: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(videoId)
        out.writeInt(startSequence)
        out.writeInt(endSequence)
        out.writeInt(knowledgeId)
        out.writeString(knowledgeName)
        out.writeInt(duration)
        out.writeInt(if (finishWork) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShortVideoEntity> = object : Parcelable.Creator<ShortVideoEntity> {
            override fun createFromParcel(parcel: Parcel) = ShortVideoEntity(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString().orEmpty(),
                parcel.readInt(),
                parcel.readInt() == 1
            )

            override fun newArray(size: Int): Array<ShortVideoEntity?> = arrayOfNulls(size)
        }
    }
}
