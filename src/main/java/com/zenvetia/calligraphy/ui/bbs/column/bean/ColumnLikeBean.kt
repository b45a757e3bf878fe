/*
 * Moshi reads this from JSON, and Parcelable lets it travel in a Bundle. Both directions use the
 * same field order.
 */
package com.zenvetia.calligraphy.ui.bbs.column.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/** A user who liked a recommended column: the nickname and avatar its row shows. */
@JsonClass(generateAdapter = true)
data class ColumnLikeBean(
    val nickname: String?,
    val avatar: String?
) : IKeepEntity, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel's read order, nickname then avatar; if one side
     * were reordered, the two strings would swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nickname)
        parcel.writeString(avatar)
    }

    companion object CREATOR : Parcelable.Creator<ColumnLikeBean> {
        override fun createFromParcel(parcel: Parcel) = ColumnLikeBean(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<ColumnLikeBean?> = arrayOfNulls(size)
    }
}
