/*
 * Holds an experience-course entry that a Moshi-generated adapter parses and that travels between
 * Android components as a Parcelable. writeToParcel writes the constructor fields in order and
 * puts a 0/1 presence flag before each nullable number. ParcelCreator rebuilds the object by
 * reading in the identical order, and the CREATOR companion exposes it to the framework.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * 体验课bean
 *
 */
@JsonClass(generateAdapter = true)
data class PostDrainageExperienceBean(
    val id: Int,
    val skuId: Int,
    val dynamicUrl: String?,
    var isSignUp: Int? = 0,
    var signUpNum: Int?,
    val h5Url: String?,

    val headImgUrl: String?,
    val liveType: Int?,
    var nickName: String? = "",
    var avatarStrUrls: String?,
    var createTime: Long? = 0,
    var countDownMis: Long? = 0,
) : IKeepEntity, Parcelable {

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and the
     * parcel. An unparcelled copy therefore takes a fresh clock reading.
     */
    var systemTime: Long = System.currentTimeMillis()

    /**
     * Zero means no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.id)
        parcel.writeInt(this.skuId)
        parcel.writeString(this.dynamicUrl)
        // Nullable numbers use a presence flag: null writes just 0, while isSignUp = 1 writes two
        // ints, 1 then 1.
        if (this.isSignUp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.isSignUp!!)
        }
        if (this.signUpNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.signUpNum!!)
        }
        // Strings are written directly, since writeString carries null itself.
        parcel.writeString(this.h5Url)
        parcel.writeString(this.headImgUrl)
        if (this.liveType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(this.liveType!!)
        }
        parcel.writeString(this.nickName)
        parcel.writeString(this.avatarStrUrls)
        if (this.createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The flag stays an int even though the value is a long.
            parcel.writeLong(this.createTime!!)
        }
        if (this.countDownMis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(this.countDownMis!!)
        }
    }

    /**
     * Reads must mirror writeToParcel exactly, because reading any field out of order shifts every
     * later read onto the wrong bytes.
     */
    class ParcelCreator : Parcelable.Creator<PostDrainageExperienceBean> {
        override fun createFromParcel(parcel: Parcel): PostDrainageExperienceBean {
            return PostDrainageExperienceBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readLong(), //createTime
                if (parcel.readInt() == 0) null else parcel.readLong(), //countDownMis
            )

        }

        override fun newArray(size: Int): Array<PostDrainageExperienceBean?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Naming the companion CREATOR produces the static CREATOR field that the Parcelable framework
     * looks up. Both of its methods are delegated to ParcelCreator.
     */
    companion object CREATOR : Parcelable.Creator<PostDrainageExperienceBean> by ParcelCreator()
}
