/*
 * A coupon record that is read from JSON through its generated Moshi adapter and passed between
 * components as a Parcelable. hasStatus defaults to false when the JSON leaves it out.
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class VipCouponBean(
  val couponAmount: Float,
  val couponId: Int,
  val couponUsage: String?,
  //hasStatus免费有优惠券 false没有优惠券
  var hasStatus: Boolean = false,
): Parcelable, IKeepEntity {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The write order is float, int, string, then int, and createFromParcel reads in exactly this
   * order.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeFloat(couponAmount)
    out.writeInt(couponId)
    out.writeString(couponUsage)
    // The boolean is stored as 1 or 0. On reading, any nonzero value becomes true.
    out.writeInt(if (hasStatus) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<VipCouponBean> {
    override fun createFromParcel(parcel: Parcel): VipCouponBean {
      return VipCouponBean(
        couponAmount = parcel.readFloat(),
        couponId = parcel.readInt(),
        couponUsage = parcel.readString(),
        hasStatus = parcel.readInt() != 0,
      )
    }

    override fun newArray(size: Int): Array<VipCouponBean?> {
      return arrayOfNulls(size)
    }
  }
}
