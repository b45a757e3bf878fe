package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/** An unpaid course order: its number, when it expires and its course's picture. */
@JsonClass(generateAdapter = true)
data class UnPaidCourseOrderBean(
    val orderNo: String,
    val expireTime: Long?,
    val pictureUrl: String?,
) : Parcelable {
    /** The seconds left until the order expires; 0 once it has, or when no expiry is known. */
    val remainTime: Long
        get() = maxOf(0L, ((expireTime ?: 0L) - System.currentTimeMillis()) / 1000)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderNo)
        dest.writeValue(expireTime)
        dest.writeString(pictureUrl)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<UnPaidCourseOrderBean> {
        override fun createFromParcel(source: Parcel): UnPaidCourseOrderBean = UnPaidCourseOrderBean(
            source.readString().orEmpty(),
            source.readValue(Long::class.java.classLoader) as Long?,
            source.readString(),
        )

        override fun newArray(size: Int): Array<UnPaidCourseOrderBean?> = arrayOfNulls(size)
    }
}
