package com.zenvetia.calligraphy.mmkv.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * One membership (sku) of a user: held when vipStatus is 1 (until expireDate), with the icons
 * shown for held and not held and the membership's name. Posts carry their author's list;
 * UserVipWrap builds the signed-in user's from the sku settings.
 */
data class UserVip(
    var vipStatus: Int = 0,
    var skuId: Int = 0,
    var expireDate: String? = null,
    var vipIconUrl: String? = null,
    var nonVipIconUrl: String? = null,
    var memberName: String? = null
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int = 0

    /** Written in the order createFromParcel reads. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(vipStatus)
        out.writeInt(skuId)
        out.writeString(expireDate)
        out.writeString(vipIconUrl)
        out.writeString(nonVipIconUrl)
        out.writeString(memberName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserVip> = object : Parcelable.Creator<UserVip> {
            override fun createFromParcel(parcel: Parcel) = UserVip(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<UserVip?> = arrayOfNulls(size)
        }
    }
}
