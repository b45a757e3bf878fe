/*
 * Coupon record, read from JSON by the adapter in MallCouponBeanJsonAdapter and sent between
 * Android components through a hand-written Parcelable. The parcel layout is a fixed sequence that
 * writeToParcel and CREATOR.createFromParcel must both follow field for field. reqStatus is the
 * only mutable field and defaults to 1 when not given.
 */
package com.zenvetia.mall.coupon.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class MallCouponBean(
    //couponAmount - 券面额
    val couponAmount: Float?,
    //couponId - 券id
    val couponId: Int,
    //couponUsage - 券使用范围
    val couponUsage: String?,
    //couponName - 券名称
    val couponName: String?,
    //couponContent - 券内容
    val couponContent: String?,
    //validStartTime - 券有效开始时间
    val validStartTime: String?,
    //validEndTime - 券有效结束时间
    val validEndTime: String?,
    //couponStatus - 券状态
    val couponStatus: Int,

    // 查看优惠券 的请求状态
    var reqStatus: Int = 1

) : IKeepEntity, Parcelable {

    /**
     * Field order here must match the read order in createFromParcel exactly, or every later value
     * is read from the wrong slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading int flag (0 absent, 1 present) marks the nullable amount, since a bare float
        // cannot carry null.
        if (couponAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(couponAmount)
        }
        parcel.writeInt(couponId)
        parcel.writeString(couponUsage)
        parcel.writeString(couponName)
        parcel.writeString(couponContent)
        parcel.writeString(validStartTime)
        parcel.writeString(validEndTime)
        parcel.writeInt(couponStatus)
        parcel.writeInt(reqStatus)
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild the object.
     */
    companion object CREATOR : Parcelable.Creator<MallCouponBean> {
        override fun createFromParcel(parcel: Parcel): MallCouponBean {
            // reqStatus is read back too, so a parcelled copy keeps its value rather than falling
            // back to the default 1.
            return MallCouponBean(
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MallCouponBean?> {
            return arrayOfNulls(size)
        }
    }
}
