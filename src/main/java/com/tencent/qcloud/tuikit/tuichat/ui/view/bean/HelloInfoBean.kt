/*
 * A hello-status record that is read from and written to JSON through Moshi and can be passed
 * between components as a Parcelable. In the parcel, each nullable field is preceded by a presence
 * int, 0 for null or 1 followed by the value.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class HelloInfoBean(
        val friendshipFlag: Int?,
        val helloFlag: Int,
        val lastedHelloTime: Long?
) : IKeepEntity, Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: friendshipFlag=null, helloFlag=2, lastedHelloTime=5 writes 0, 2, 1, 5L.
        // createFromParcel must read in exactly this order.
        if (friendshipFlag == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(friendshipFlag)
        }
        dest.writeInt(helloFlag)
        if (lastedHelloTime == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(lastedHelloTime)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelloInfoBean> {
        override fun createFromParcel(parcel: Parcel): HelloInfoBean {
            // Kotlin evaluates arguments left to right, so the reads follow the order used in
            // writeToParcel.
            return HelloInfoBean(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<HelloInfoBean?> {
            return arrayOfNulls(size)
        }
    }
}
