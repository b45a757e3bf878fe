/*
 * Carries a single integer, msgRemind, defaulting to 0, that can be passed between Android
 * components through a Parcel, and is marked with IKeepEntity.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

data class MsgRemind(var msgRemind: Int = 0) : IKeepEntity, Parcelable {
    /**
     * Rebuilds the object from one int, the only field writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(msgRemind)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MsgRemind> {
        override fun createFromParcel(parcel: Parcel): MsgRemind {
            return MsgRemind(parcel)
        }

        override fun newArray(size: Int): Array<MsgRemind?> {
            return arrayOfNulls(size)
        }
    }
}
