package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * The product that unlocks a divination result: its sku, prices and shelf state (a status of 0 on
 * the spu or the sku means it is off the shelf).
 */
data class ZhouYiProductInfoEntity(
    val productSkuId: Int? = null,
    val salePrice: Double? = null,
    val marketPrice: Double? = null,
    val publicStatus: Int? = null,
    val spuPublicStatus: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(productSkuId)
        dest.writeValue(salePrice)
        dest.writeValue(marketPrice)
        dest.writeValue(publicStatus)
        dest.writeValue(spuPublicStatus)
    }

    companion object CREATOR : Parcelable.Creator<ZhouYiProductInfoEntity> {
        private val loader = ZhouYiProductInfoEntity::class.java.classLoader

        override fun createFromParcel(source: Parcel) = ZhouYiProductInfoEntity(
            source.readValue(loader) as Int?,
            source.readValue(loader) as Double?,
            source.readValue(loader) as Double?,
            source.readValue(loader) as Int?,
            source.readValue(loader) as Int?
        )

        override fun newArray(size: Int) = arrayOfNulls<ZhouYiProductInfoEntity>(size)
    }
}
