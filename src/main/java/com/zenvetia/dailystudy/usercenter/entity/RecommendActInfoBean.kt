/*
 * Holds one recommended-activity entry that Moshi reads from JSON and that Android passes between
 * components as a Parcelable. For ColumnMoreMarker, the bean offers bannerPic as its image, and
 * SingleValueProvider decides its display type. writeToParcel and createFromParcel must handle the
 * fields in exactly the same order, or every value after the first mismatch is read from the wrong
 * position.
 */
package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.dailystudy.usercenter.act.ColumnMoreMarker
import com.zenvetia.dailystudy.usercenter.act.SingleValueProvider

/**
 * With generated adapters, Moshi looks up a class named RecommendActInfoBeanJsonAdapter for this
 * type.
 */
@JsonClass(generateAdapter = true)
data class RecommendActInfoBean(
    val bannerPic: String?,
    val id: Int,
    val detailPic: String?,
    val bfGroupId: String?,
    val imGroupId: String?,
    val imGroupName: String?,
    val tabWord: String?,
    val skipType: Int?,
    val skipParam: SkipParamBean?,
    val signStatus: Int?,
    val sellType: Int?,
    val goldNum: Int?,
    val productSkuId: Int?,
    val payPrice: Float?,
    val prizeAmount: Float?
) : IKeepEntity, Parcelable, ColumnMoreMarker {
    /**
     * The banner picture doubles as the marker image, so this is null whenever bannerPic is null.
     */
    override val image: String?
        get() = bannerPic

    /**
     * Delegates wholly to SingleValueProvider, passing the whole bean.
     */
    fun showType(): Int {
        return SingleValueProvider.getValue(this)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    // Nullable fields are written as a presence flag (0 or 1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings need no flag because writeString records null itself; the write order here
        // mirrors the constructor argument order read back in createFromParcel.
        parcel.writeString(bannerPic)
        parcel.writeInt(id)
        parcel.writeString(detailPic)
        parcel.writeString(bfGroupId)
        parcel.writeString(imGroupId)
        parcel.writeString(imGroupName)
        parcel.writeString(tabWord)
        // For example, skipType = 3 writes the ints 1 then 3, while null writes only 0.
        if (skipType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(skipType)
        }

        if (skipParam == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested bean writes its fields inline, so SkipParamBean must read back exactly
            // what it writes, or the later flags are misaligned.
            skipParam.writeToParcel(parcel, flags)
        }

        if (signStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(signStatus)
        }

        if (sellType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sellType)
        }

        if (goldNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(goldNum)
        }

        if (productSkuId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productSkuId)
        }

        if (payPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(payPrice)
        }

        if (prizeAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeFloat(prizeAmount)
        }
    }

    /**
     * Naming the companion CREATOR supplies the static field that Parcel looks up when rebuilding
     * the bean.
     */
    companion object CREATOR : Parcelable.Creator<RecommendActInfoBean> {
        override fun createFromParcel(parcel: Parcel): RecommendActInfoBean {
            // Kotlin evaluates arguments left to right, so each flag readInt runs before its value
            // read, matching the flag-then-value pairs written above.
            return RecommendActInfoBean(
                parcel.readString(), parcel.readInt(), parcel.readString(),
                parcel.readString(), parcel.readString(), parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else SkipParamBean.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readFloat(),
                if (parcel.readInt() == 0) null else parcel.readFloat()
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RecommendActInfoBean?> {
            return arrayOfNulls(size)
        }
    }

}
