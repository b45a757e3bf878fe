/*
 * Holds one trial course record that is read from JSON through its Moshi adapter and passed
 * between Android components as a Parcelable. writeToParcel and the nested creator must write and
 * read the thirteen fields in the same order, so any change to the constructor needs matching
 * edits in both.
 */
package com.zenvetia.calligraphy.ui.bbs.bean

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class NewTrialCourseBean(
  val appId: String?,
  val chainUrl: String,
  val countDownMis: Long,
  val courseCategory: String,
  val courseName: String,
  val coverPic: String?,
  val evaluate: String?,
  val signUpCount: Int?,
  val id: Int,
  val skuId: Int,
  val skuName: String?,
  val star: Int?,
  val tags: String?
): IKeepEntity, Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * The field order here is the parcel's wire format, and createFromParcel reads it back
   * positionally with no names or version marker.
   */
  override fun writeToParcel(out: Parcel, flags: Int) { with(out) {
    writeString(appId)
    writeString(chainUrl)
    writeLong(countDownMis)
    writeString(courseCategory)
    writeString(courseName)
    writeString(coverPic)
    writeString(evaluate)
    // Nullable ints are written as a presence flag followed by the value
    if (signUpCount == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(signUpCount)
    }
    writeInt(id)
    writeInt(skuId)
    writeString(skuName)
    if (star == null) {
      writeInt(0)
    } else {
      writeInt(1)
      writeInt(star)
    }
    writeString(tags)
  }}

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NewTrialCourseBean> = NewTrialCourseBeanCreator()
  }

  class NewTrialCourseBeanCreator: Parcelable.Creator<NewTrialCourseBean> {
    /**
     * Reads in the exact order writeToParcel wrote, and the !! on chainUrl, courseCategory and
     * courseName throws if the parcel holds null there. For a nullable Int, flag 1 then 5 yields
     * signUpCount 5, while flag 0 yields null without reading a second value.
     */
    override fun createFromParcel(parcel: Parcel) = with(parcel) {
      NewTrialCourseBean(
        readString(),
        readString()!!,
        readLong(),
        readString()!!,
        readString()!!,
        readString(),
        readString(),
        if (readInt() == 0) null else readInt(),
        readInt(),
        readInt(),
        readString(),
        if(readInt() == 0) null else readInt(),
        readString())
    }

    override fun newArray(size: Int): Array<NewTrialCourseBean?> {
      return arrayOfNulls(size)
    }
  }
}
