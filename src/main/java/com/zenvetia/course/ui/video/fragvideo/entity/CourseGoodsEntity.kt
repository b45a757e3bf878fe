package com.zenvetia.course.ui.video.fragvideo.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A goods card of the live room: the course (itemNo, name, picture, class) or mall goods (sku, spu,
 * price range) it sells, its price, original price (linePrice, 0 for none) and deposit, how it is
 * sold (saleType 1 deposit, 2 full pay, 3 both), the quota, and the order a payment opened
 * (orderNumber, orderStatus "PAID" once paid). Handed to the buy dialogs as a Parcelable.
 */
data class CourseGoodsEntity(
    var itemNo: String = "",
    var itemName: String? = null,
    var mobilePicUrl: String? = null,
    var classId: Int? = null,
    var goodsType: GoodsType? = null,
    var sku: Int = 0,
    var spu: Int = 0,
    var price: Double = 0.0,
    var minSalePrice: Double = 0.0,
    var maxSalePrice: Double = 0.0,
    var linePrice: Double = 0.0,
    var deposit: Double = 0.0,
    var saleType: Int = 0,
    var quota: Int? = null,
    var orderNumber: String = "",
    var orderStatus: String = ""
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int = 0

    /** Written in the order CREATOR reads. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(itemNo)
        out.writeString(itemName)
        out.writeString(mobilePicUrl)
        out.writeValue(classId)
        out.writeString(goodsType?.name)
        out.writeInt(sku)
        out.writeInt(spu)
        out.writeDouble(price)
        out.writeDouble(minSalePrice)
        out.writeDouble(maxSalePrice)
        out.writeDouble(linePrice)
        out.writeDouble(deposit)
        out.writeInt(saleType)
        out.writeValue(quota)
        out.writeString(orderNumber)
        out.writeString(orderStatus)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseGoodsEntity> = object : Parcelable.Creator<CourseGoodsEntity> {
            override fun createFromParcel(parcel: Parcel) = CourseGoodsEntity(
                itemNo = parcel.readString().orEmpty(),
                itemName = parcel.readString(),
                mobilePicUrl = parcel.readString(),
                classId = parcel.readValue(Int::class.java.classLoader) as Int?,
                goodsType = parcel.readString()?.let { GoodsType.valueOf(it) },
                sku = parcel.readInt(),
                spu = parcel.readInt(),
                price = parcel.readDouble(),
                minSalePrice = parcel.readDouble(),
                maxSalePrice = parcel.readDouble(),
                linePrice = parcel.readDouble(),
                deposit = parcel.readDouble(),
                saleType = parcel.readInt(),
                quota = parcel.readValue(Int::class.java.classLoader) as Int?,
                orderNumber = parcel.readString().orEmpty(),
                orderStatus = parcel.readString().orEmpty()
            )

            override fun newArray(size: Int): Array<CourseGoodsEntity?> = arrayOfNulls(size)
        }
    }
}
