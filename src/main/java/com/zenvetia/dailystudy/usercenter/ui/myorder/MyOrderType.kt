package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.os.Parcel
import android.os.Parcelable

/**
 * The tabs of the my-orders screen: the unpaid orders and the paid ones. Handed to each tab's
 * fragment as its "bundleData" argument.
 */
enum class MyOrderType(val title: String) : Parcelable {
    NEDDPAY("待付款"),
    ALPAY("已付款");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    companion object CREATOR : Parcelable.Creator<MyOrderType> {
        override fun createFromParcel(parcel: Parcel): MyOrderType = values()[parcel.readInt()]

        override fun newArray(size: Int): Array<MyOrderType?> = arrayOfNulls(size)
    }
}
