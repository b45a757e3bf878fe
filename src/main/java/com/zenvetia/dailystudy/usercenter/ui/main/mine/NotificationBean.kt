/*
 * Holds one notification setting, a message type string plus enabled, sort and id integers, and
 * writes it to and reads it from a Parcel so it can be passed between Android components.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

data class NotificationBean(
    var msgType: String = "",
    var enabled: Int,
    var sort: Int = 0,
    var id: Int
) : IKeepEntity,
    Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; the non-null assertion
     * throws if the string slot holds null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msgType)
        parcel.writeInt(enabled)
        parcel.writeInt(sort)
        parcel.writeInt(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationBean> {
        override fun createFromParcel(parcel: Parcel): NotificationBean {
            return NotificationBean(parcel)
        }

        override fun newArray(size: Int): Array<NotificationBean?> {
            return arrayOfNulls(size)
        }
    }
}
