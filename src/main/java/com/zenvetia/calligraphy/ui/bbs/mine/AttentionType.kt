package com.zenvetia.calligraphy.ui.bbs.mine

import android.os.Parcel
import android.os.Parcelable

/**
 * Which list MyAttentionActivity shows: the users one follows, or one's fans. Handed to it as a
 * Parcelable extra.
 */
enum class AttentionType : Parcelable {
    ATTENTION,
    FANS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    companion object CREATOR : Parcelable.Creator<AttentionType> {
        override fun createFromParcel(parcel: Parcel): AttentionType = values()[parcel.readInt()]

        override fun newArray(size: Int): Array<AttentionType?> = arrayOfNulls(size)
    }
}
