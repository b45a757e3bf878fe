/*
 * Holds one course package record and implements Parcelable by hand, so it can be written to and
 * rebuilt from an Android Parcel; with @JsonClass, Moshi also finds PostRecoCourseBeanJsonAdapter
 * for it by name. writeToParcel and CREATOR.createFromParcel must handle the same fields in the
 * same order. Each nullable number is preceded by an Int presence flag.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class PostRecoCourseBean(
    val coursePackageId: Int,
    val signNum: Int?,
    val coursePackageName: String?,
    val courseLecturerAvatar: String?,
    val courseLecturerId: Int?,
    val courseLecturerName: String?,
    val courseLecturerDesc: String?,
    val sellType: Int?,
    val payPrice: Float?,
    val goldNum: Int?,
    val productSkuId: Int?
) : IKeepEntity, Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
          writeInt(coursePackageId)
          // Parcel has no nullable int, so 0 stands for null and 1 comes before the value; signNum
          // = 5 writes 1 then 5, and null writes only 0.
          if (signNum == null){
            writeInt(0)
          } else {
            writeInt(1)
            writeInt(signNum)
          }
          // writeString handles null on its own, so strings need no flag.
          writeString(coursePackageName)
          writeString(courseLecturerAvatar)
          if (courseLecturerId == null){
            writeInt(0)
          } else {
            writeInt(1)
            writeInt(courseLecturerId)
          }
          writeString(courseLecturerName)
          writeString(courseLecturerDesc)
          if (sellType == null){
            writeInt(0)
          } else {
            writeInt(1)
            writeInt(sellType)
          }
          // payPrice uses the same Int flag, but its value is written with writeFloat, so the
          // reader must call readFloat.
          if (payPrice == null){
            writeInt(0)
          } else {
            writeInt(1)
            writeFloat(payPrice)
          }
          if (goldNum == null){
            writeInt(0)
          } else {
            writeInt(1)
            writeInt(goldNum)
          }
          if (productSkuId == null){
            writeInt(0)
          } else {
            writeInt(1)
            writeInt(productSkuId)
          }
        }
    }

  /**
   * Kotlin stores a companion named CREATOR in a static field of that name, which is where the
   * Parcelable mechanism looks for the creator.
   */
  companion object CREATOR: Parcelable.Creator<PostRecoCourseBean> {
    override fun createFromParcel(parcel: Parcel): PostRecoCourseBean {
      // Kotlin evaluates named arguments in the order written, so each flag readInt runs just
      // before its value is read; reordering these arguments would shift every read that follows.
      return PostRecoCourseBean(
          coursePackageId = parcel.readInt(),
          signNum = if (parcel.readInt() == 0) null else parcel.readInt(),
          coursePackageName = parcel.readString(),
          courseLecturerAvatar = parcel.readString(),
          courseLecturerId = if (parcel.readInt() == 0) null else parcel.readInt(),
          courseLecturerName = parcel.readString(),
          courseLecturerDesc = parcel.readString(),
          sellType = if (parcel.readInt() == 0) null else parcel.readInt(),
          payPrice = if (parcel.readInt() == 0) null else parcel.readFloat(),
          goldNum = if (parcel.readInt() == 0) null else parcel.readInt(),
          productSkuId = if (parcel.readInt() == 0) null else parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<PostRecoCourseBean?> {
      // The array starts filled with nulls so the Parcel code can fill in the elements.
      return arrayOfNulls(size)
    }

  }
}
