/*
 * Holds one check-in activity record that is decoded from JSON by a Moshi adapter and passed
 * between Android components as a Parcelable. writeToParcel and ParcelCreator.createFromParcel
 * must visit the sixteen fields in exactly the same order. Each nullable number is preceded by an
 * int flag so that null survives the round trip. Any change to the field list has to be made in
 * the constructor, in both parcel methods and in the JSON adapter together.
 */
package com.zenvetia.dailystudy.usercenter.act.bean

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class CheckInActInfoBean(
    val activityId: Int,// 活动ID
    val imGroupId: String?,// 群ID
    val imGroupName: String?,// 群名称
    val activityPic: String?,// 活动封面

    val picUrl: String?,
    val userAvatar: String?,// 用户头像

    val signNum: Int?,// 打卡人数
    val activityTitle: String?,// 活动标题
    val startTime: String?,// 开始时间
    val endTime: String?,// 结束时间
    var status: Int?,
    val sellType: Int?,// 购买方式
    val goldNum: Int?,// 金币数
    val productSkuId: Int?,// 商品skuId
    val payPrice: Float?,// 实付金额
    val prizeAmount: Float?// 获奖金额
) : IKeepEntity, Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds the bean by reading values in the order writeToParcel wrote them. A flag of 0 means
     * the nullable value was stored as absent, and nothing more is read for it. Any other flag
     * means the next int or float is read. For example, signNum 5 is stored as 1 then 5 and is
     * read back as 5, while a null signNum is stored as the single int 0.
     */
    class ParcelCreator : Parcelable.Creator<CheckInActInfoBean> {
        override fun createFromParcel(parcel: Parcel): CheckInActInfoBean {
            return CheckInActInfoBean(
                parcel.readInt(), //activityId
                parcel.readString(), //imGroupId
                parcel.readString(), //imGroupName
                parcel.readString(), //activityPic
                parcel.readString(), //picUrl
                parcel.readString(), //userAvatar
                parcel.readInt().let { if (it == 0) null else parcel.readInt() }, //signNum
                parcel.readString(), //activityTitle
                parcel.readString(), //startTime
                parcel.readString(), //endTime
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },//status
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },//sellType
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },//goldNum
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },//productSkuId
                parcel.readInt().let { if (it == 0) null else parcel.readFloat() },//payPrice
                parcel.readInt().let { if (it == 0) null else parcel.readFloat() }//prizeAmount
            )
        }

        /**
         * Supplies an array of the requested size filled with nulls, which Android uses when
         * unparceling typed arrays.
         */
        override fun newArray(size: Int): Array<CheckInActInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Strings are written directly because Parcel strings carry their own null. Each nullable Int
     * or Float is preceded by 1 when present or 0 when null. payPrice and prizeAmount use
     * writeFloat, so the reader must use readFloat for those two.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.activityId)
        out.writeString(this.imGroupId)
        out.writeString(this.imGroupName)
        out.writeString(this.activityPic)
        out.writeString(this.picUrl)
        out.writeString(this.userAvatar)
        this.signNum.let {
            if (it == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        out.writeString(this.activityTitle)
        out.writeString(this.startTime)
        out.writeString(this.endTime)
        this.status.let {
            if (it == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        this.sellType.let {
            if (it == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        this.goldNum.let {
            if (it == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        this.productSkuId.let {
            if (it == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeInt(it)
            }
        }
        this.payPrice.let {
            if (it == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeFloat(it)
            }
        }
        this.prizeAmount.let {
            if (it == null) out.writeInt(0) else {
                out.writeInt(1)
                out.writeFloat(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckInActInfoBean> = ParcelCreator()
    }
}
