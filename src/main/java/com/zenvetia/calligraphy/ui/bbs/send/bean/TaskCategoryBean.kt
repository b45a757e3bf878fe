/*
 * Pairs a task type id with its name, read by Moshi from the JSON keys value and label through the
 * @Json renames. As a Parcelable it is written as an int followed by a string.
 */
package com.zenvetia.calligraphy.ui.bbs.send.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class TaskCategoryBean(

    @Json(name = "value")
    val taskTypeId: Int,

    @Json(name = "label")
    val taskTypeName: String

) : IKeepEntity, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(taskTypeId)
        parcel.writeString(taskTypeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaskCategoryBean> {
        override fun createFromParcel(parcel: Parcel): TaskCategoryBean {
            // Reads in the same order writeToParcel writes, and a null name from the parcel throws
            // at the !! assertion.
            return TaskCategoryBean(parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TaskCategoryBean?> {
            return arrayOfNulls(size)
        }
    }
}
