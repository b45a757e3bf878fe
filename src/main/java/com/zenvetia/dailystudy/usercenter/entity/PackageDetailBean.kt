/*
 * Holds the details of a course package and moves them two ways: a Moshi-generated adapter reads
 * them from JSON, and Android parcels carry them between components. In writeToParcel each
 * nullable field is written as an int flag (0 for null, 1 for present), followed by the value when
 * it is present. ParcelCreator.createFromParcel reads the same values in exactly the same order.
 * advCourseList is the only field outside JSON, so the parcel is its only way to travel with the
 * bean.
 */
package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class PackageDetailBean(
        val signStatus: Int,
        val coursePackageId: Int,
        val courseTitle: String?,
        val freeLimitedTime: Long?,
        val systemTime: Long,
        val signData: PackageSignUpBean?,
        val unsignData: PackageNoSignUpBean?,
        val sellType: Int?,
        val goldNum: Int?,
        val productSkuId: Int?,
        val payPrice: Float?,
        val courseType: Int?,
        val unlockType: Int,
        @Transient
        var advCourseList: List<AdvCourseBean>? = null,
) : IKeepEntity, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The order of writes here is the parcel format. For example, freeLimitedTime = null writes a
     * single int 0, while 1500L writes int 1 and then long 1500. Reordering or adding a field
     * needs the same change in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(signStatus)
        out.writeInt(coursePackageId)
        out.writeString(courseTitle)
        if (freeLimitedTime == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(freeLimitedTime!!)
        }
        out.writeLong(systemTime)
        // Nested beans write their fields inline into this same parcel, with no class name. That
        // is why the reader calls their CREATOR directly instead of using readParcelable.
        if (signData == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            signData!!.writeToParcel(out, flags)
        }

        if (unsignData == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            unsignData!!.writeToParcel(out, flags)
        }
        if (sellType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sellType!!)
        }
        if (goldNum == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(goldNum!!)
        }
        if (productSkuId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productSkuId!!)
        }
        if (payPrice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(payPrice)
        }
        if (courseType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(courseType!!)
        }

        out.writeInt(unlockType)

        // The list is written as a presence flag, then its size, then each element inline. Two
        // items give 1, 2, item, item. An empty list gives 1, 0 and comes back as an empty list,
        // not null.
        if (advCourseList == null){
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(advCourseList!!.size)
            advCourseList!!.forEach { it.writeToParcel(out, flags) }
        }

    }
    /**
     * Reads each value in the order writeToParcel wrote it. One missing or extra read shifts every
     * read that follows and corrupts the rest of the bean.
     */
    class ParcelCreator : Parcelable.Creator<PackageDetailBean> {
        override fun createFromParcel(parcel: Parcel): PackageDetailBean{

            val signStatus = parcel.readInt()
            val coursePackageId = parcel.readInt()
            val courseTitle = parcel.readString()
            var freeLimitedTime :Long? = null
            // A nonzero flag means a value follows. A zero flag leaves the local at null and reads
            // nothing more for that field.
            if (parcel.readInt() != 0){
                freeLimitedTime = parcel.readLong()
            }
            val systemTime = parcel.readLong()

            var signData: PackageSignUpBean? = null
            if (parcel.readInt() != 0){
                signData =  PackageSignUpBean.CREATOR.createFromParcel(parcel)
            }
            var unsignData  : PackageNoSignUpBean? = null
            if (parcel.readInt() != 0){
                unsignData = PackageNoSignUpBean.CREATOR.createFromParcel(parcel)
            }

            var sellType: Int? = null
            if (parcel.readInt() != 0) {
                sellType = parcel.readInt()
            }
            var goldNum: Int? = null
            if (parcel.readInt() != 0) {
                goldNum = parcel.readInt()
            }
            var productSkuId: Int? = null
            if (parcel.readInt() != 0) {
                productSkuId = parcel.readInt()
            }
            var payPrice: Float? = null
            if (parcel.readInt() != 0) {
                payPrice = parcel.readFloat()
            }
            var courseType: Int? = null
            if (parcel.readInt() != 0) { courseType = parcel.readInt() }

            val unlockType = parcel.readInt()

            // The list is built as a MutableList while elements are appended, then passed to the
            // constructor as a List.
            var advCourseList: MutableList<AdvCourseBean>? = null
            if (parcel.readInt() != 0) {
                advCourseList = mutableListOf<AdvCourseBean>()
                val advCourseListSize = parcel.readInt()
                for (i in 0 until advCourseListSize){
                    advCourseList.add(AdvCourseBean.CREATOR.createFromParcel(parcel))
                }
            }

            return PackageDetailBean(signStatus, coursePackageId, courseTitle, freeLimitedTime, systemTime,
                    signData, unsignData, sellType, goldNum, productSkuId, payPrice, courseType, unlockType,
                    advCourseList)
        }

        override fun newArray(size: Int): Array<PackageDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<PackageDetailBean> = ParcelCreator()
    }

}
