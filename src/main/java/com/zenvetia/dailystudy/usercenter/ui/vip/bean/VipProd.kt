/*
 * Holds one purchasable product entry that Moshi reads from JSON and that Android can pass between
 * components through a Parcel. writeToParcel and CREATOR must handle the fields in the same order.
 * The nullable marketPrice travels as an int presence flag followed, only when set, by the float.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class VipProd(
    val vipName: String,
    val salePrice: Float,
    val marketPrice: Float?,
    val productSkuId: Int,
    val isSelect: Int,
    val copyWriting: String?
) : IKeepEntity, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vipName)
        dest.writeFloat(salePrice)
        // A presence flag of 0 means null and nothing else is written; a flag of 1 is followed by
        // the float. Reading depends on this layout.
        if(marketPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(marketPrice)
        }
        dest.writeInt(productSkuId)
        dest.writeInt(isSelect)
        dest.writeString(copyWriting)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VipProd> = object : Parcelable.Creator<VipProd> {
            // Reads happen in exactly the write order. The !! on vipName fails with an exception
            // if that slot holds a null string.
            override fun createFromParcel(source: Parcel): VipProd {
                return VipProd(
                    source.readString()!!,
                    source.readFloat(),
                    if(source.readInt() == 0) null else source.readFloat(),
                    source.readInt(),
                    source.readInt(),
                    source.readString()
                )
            }
            override fun newArray(size: Int): Array<VipProd?> {
                return arrayOfNulls(size)
            }
        }
    }
}
