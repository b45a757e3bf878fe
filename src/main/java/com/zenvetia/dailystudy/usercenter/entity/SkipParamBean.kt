/*
 * Parcels where an activity leads. The two Int ids go through writeValue and readValue so a null
 * id stays null. The two chat group strings go through writeString and readString. Reads must
 * follow the write order: taskId, bfGroupId, imGroupId, imGroupName.
 */
package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a recommended activity leads: its task and chat group. RecommendActInfoBean parcels it
 * inline, without a class name.
 */
data class SkipParamBean(
    var taskId: Int? = null,
    var bfGroupId: Int? = null,
    var imGroupId: String? = null,
    var imGroupName: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(taskId)
        parcel.writeValue(bfGroupId)
        parcel.writeString(imGroupId)
        parcel.writeString(imGroupName)
    }

    /**
     * The companion object named CREATOR becomes the static CREATOR field that unparcelling needs.
     */
    companion object CREATOR : Parcelable.Creator<SkipParamBean> {
        override fun createFromParcel(parcel: Parcel) = SkipParamBean(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<SkipParamBean?> = arrayOfNulls(size)
    }
}
