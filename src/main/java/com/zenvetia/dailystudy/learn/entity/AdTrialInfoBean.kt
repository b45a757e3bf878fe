/*
 * Holds ad trial fields as an immutable value that Android can pass between components through a
 * Parcel. writeToParcel and Creator must use the same field order and types.
 */
package com.zenvetia.dailystudy.learn.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

data class AdTrialInfoBean(
    val adPic: String,
    val adQrCode: String,
    val position: String,
    val itemNo: String,
    val groupId:Int,
    val skuId:Int,
    val teacherWxId:String,
    val groupMemberTeacherId:Int
) : IKeepEntity,Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is four strings, two ints, a string, then an int; any change must be mirrored in
     * createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(adPic)
        out.writeString(adQrCode)
        out.writeString(position)
        out.writeString(itemNo)
        out.writeInt(groupId)
        out.writeInt(skuId)
        out.writeString(teacherWxId)
        out.writeInt(groupMemberTeacherId)

    }
    companion object {
        /**
         * Exposed as a static field, because the Parcelable framework looks it up by the name
         * CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AdTrialInfoBean> = Creator()
    }
    class Creator : Parcelable.Creator<AdTrialInfoBean> {
        /**
         * Each !! needs a non-null string, which holds for parcels written by writeToParcel
         * because the string properties are non-nullable.
         */
        override fun createFromParcel(parcel: Parcel) = AdTrialInfoBean(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<AdTrialInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
