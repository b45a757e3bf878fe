/*
 * Holds one VIP intro image entry that can be written to and rebuilt from an Android Parcel and
 * mapped to JSON by its Moshi adapter; imageUrl and imageType are non-null.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class VipIntro(
        val imageUrl: String,

        val targetUrl: String?,

        val targetType: String?,

        val imageType: Int
) : IKeepEntity, Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Field order must match createFromParcel, which reads values back by position. imageUrl is
   * written from a non-null property, which the !! there relies on.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(imageUrl)
    out.writeString(targetUrl)
    out.writeString(targetType)
    out.writeInt(imageType)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<VipIntro> = VipIntroCreator()
  }

  class VipIntroCreator : Parcelable.Creator<VipIntro> {
    override fun createFromParcel(parcel: Parcel): VipIntro {
      return VipIntro(parcel.readString()!!, parcel.readString(), parcel.readString(),
                      parcel.readInt())
    }

    override fun newArray(size: Int): Array<VipIntro?> {
      return arrayOfNulls(size)
    }
  }
}
