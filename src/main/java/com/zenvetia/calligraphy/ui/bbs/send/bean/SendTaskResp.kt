/*
 * Carries one integer task id, readable from JSON through Moshi and passable between Android
 * components as a Parcelable whose parcel holds only that int.
 */
package com.zenvetia.calligraphy.ui.bbs.send.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class SendTaskResp(

    val taskId: Int

) : IKeepEntity, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(taskId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android can find it; createFromParcel must read back the single int that
     * writeToParcel wrote.
     */
    companion object CREATOR : Parcelable.Creator<SendTaskResp> {
        override fun createFromParcel(parcel: Parcel): SendTaskResp {
            return SendTaskResp(parcel.readInt())
        }

        override fun newArray(size: Int): Array<SendTaskResp?> {
            return arrayOfNulls(size)
        }
    }
}
