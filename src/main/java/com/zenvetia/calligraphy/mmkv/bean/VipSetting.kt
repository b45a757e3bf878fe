package com.zenvetia.calligraphy.mmkv.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * One membership (sku) as the server configures it: whether it is a configured VIP product, its
 * icons for held and not held, and its name.
 */
data class VipSetting(
    var skuId: Int = 0,
    var isConfigVipProduct: Boolean? = null,
    var vipIconUrl: String? = null,
    var nonVipIconUrl: String? = null,
    var memberName: String? = null
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int = 0

    /** Written in the order createFromParcel reads. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(skuId)
        out.writeValue(isConfigVipProduct)
        out.writeString(vipIconUrl)
        out.writeString(nonVipIconUrl)
        out.writeString(memberName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VipSetting> {
            override fun createFromParcel(parcel: Parcel) = VipSetting(
                parcel.readInt(),
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<VipSetting?> = arrayOfNulls(size)
        }
    }
}
