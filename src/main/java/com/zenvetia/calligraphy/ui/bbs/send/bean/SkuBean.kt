package com.zenvetia.calligraphy.ui.bbs.send.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A product line (sku) that a post can be filed under, with its task categories; read by
 * SkuBeanJsonAdapter and handed between the send screens in their arguments.
 */
@JsonClass(generateAdapter = true)
data class SkuBean(
    val skuType: String,
    val skuTypeName: String,
    val list: List<SkuCategoryBean>?
) : IKeepEntity, Parcelable {

    /** The type, the name, then the categories (a null list as -1, else its size and items). */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(skuType)
        parcel.writeString(skuTypeName)
        parcel.writeInt(list?.size ?: -1)
        list?.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SkuBean> {
        override fun createFromParcel(parcel: Parcel): SkuBean {
            val skuType = parcel.readString() ?: ""
            val skuTypeName = parcel.readString() ?: ""
            val size = parcel.readInt()
            val list = if (size < 0) null else List(size) { SkuCategoryBean.CREATOR.createFromParcel(parcel) }
            return SkuBean(skuType, skuTypeName, list)
        }

        override fun newArray(size: Int): Array<SkuBean?> = arrayOfNulls(size)
    }
}
