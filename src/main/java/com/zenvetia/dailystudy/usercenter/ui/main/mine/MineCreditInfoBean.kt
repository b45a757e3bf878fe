/*
 * Holds a user's credit amount and an enable flag, read from JSON through the Moshi adapter and
 * passed between components as a Parcelable.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.core.IKeepEntity

@JsonClass(generateAdapter = true)
data class MineCreditInfoBean(
    val integralAmount: Int,
    val enableFlag: Int
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int = 0
    /**
     * The write order must match createFromParcel, which reads integralAmount first and enableFlag
     * second.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(integralAmount)
        out.writeInt(enableFlag)
    }

    companion object CREATOR : Parcelable.Creator<MineCreditInfoBean> {
        override fun createFromParcel(parcel: Parcel): MineCreditInfoBean =
            MineCreditInfoBean(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<MineCreditInfoBean?> = arrayOfNulls(size)
    }
}
