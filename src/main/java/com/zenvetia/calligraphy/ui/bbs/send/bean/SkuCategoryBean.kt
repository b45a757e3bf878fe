/*
 * Describes one task category with an id, a name and an optional list of int student types,
 * decodable by Moshi and passable as a Parcelable. The parcel holds the id, then the name, then
 * the list encoding, and createFromParcel must read them back in exactly that order.
 */
package com.zenvetia.calligraphy.ui.bbs.send.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class SkuCategoryBean(

    val taskTypeId: Int,

    val taskTypeName: String,

    val studentTypeArray: List<Int>? = null

) : IKeepEntity, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(taskTypeId)
        parcel.writeString(taskTypeName)
        // Writing a flag before the size keeps a null list distinct from an empty one after the
        // round trip.
        if (studentTypeArray == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(studentTypeArray.size)
            studentTypeArray.forEach { string -> parcel.writeInt(string) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SkuCategoryBean> {
        override fun createFromParcel(parcel: Parcel): SkuCategoryBean {
            val taskTypeId = parcel.readInt()
            val taskTypeName = parcel.readString()
            // A leading 0 marks a null list; otherwise the size and the items follow.
            val studentTypeArray = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                ArrayList<Int>(size).also { list ->
                    repeat(size) { list.add(parcel.readInt()) }
                }
            } else null
            // The name is asserted non-null, so a parcel whose string slot holds null fails here
            // with an exception.
            return SkuCategoryBean(taskTypeId, taskTypeName!!, studentTypeArray)
        }

        override fun newArray(size: Int): Array<SkuCategoryBean?> {
            return arrayOfNulls(size)
        }
    }
}
