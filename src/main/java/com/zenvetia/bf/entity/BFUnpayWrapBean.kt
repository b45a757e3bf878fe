/*
 * Models the unpaid orders and deposits answer. The wrapper is not Parcelable, but both item types
 * are, so a single order or deposit can travel in an Intent or Bundle. In each item, writeToParcel
 * writes the fields in constructor order and createFromParcel reads them back in the same order.
 * If the order changes on one side only, the fields are read into the wrong properties.
 */
package com.zenvetia.bf.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * The user's unpaid orders and unpaid deposits; leaving the live room offers the first one to pay.
 */
data class BFUnpayWrapBean(
    val orderList: List<BFUnpayProductBean>? = null,
    val depositList: List<BFUnpayDepositBean>? = null
) : IKeepEntity

/**
 * An unpaid order: its number, the goods (itemNo, name, picture).
 */
data class BFUnpayProductBean(
    val orderNo: String? = null,
    val itemNo: String? = null,
    val itemName: String? = null,
    val itemPic: String? = null
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int = 0

    /**
     * All four fields are nullable strings; writeString and readString carry null through
     * unchanged.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(orderNo)
        out.writeString(itemNo)
        out.writeString(itemName)
        out.writeString(itemPic)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BFUnpayProductBean> = object : Parcelable.Creator<BFUnpayProductBean> {
            override fun createFromParcel(parcel: Parcel) =
                BFUnpayProductBean(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<BFUnpayProductBean?> = arrayOfNulls(size)
        }
    }
}

/**
 * An unpaid deposit: its id and number, and the goods' picture.
 */
data class BFUnpayDepositBean(
    val depositId: Int? = null,
    val depositNo: String? = null,
    val itemPic: String? = null
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // depositId is a nullable Int, so writeValue is used: it writes a type tag ahead of the
        // value and lets readValue give back null or an Integer.
        out.writeValue(depositId)
        out.writeString(depositNo)
        out.writeString(itemPic)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BFUnpayDepositBean> = object : Parcelable.Creator<BFUnpayDepositBean> {
            override fun createFromParcel(parcel: Parcel) = BFUnpayDepositBean(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<BFUnpayDepositBean?> = arrayOfNulls(size)
        }
    }
}
