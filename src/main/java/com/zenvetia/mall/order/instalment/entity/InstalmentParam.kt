/*
 * Carries an order number, item number, optional order name and a list of instalment entries
 * between Android components as a Parcelable. The Parcel constructor reads values in exactly the
 * order writeToParcel writes them, so both must change together.
 */
package com.zenvetia.mall.order.instalment.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

/**
 *@ClassName: InstalmentParam
 */
data class InstalmentParam(
    val orderNo: String?,
    val itemNo: String?,
    var orderName: String? = null,
    val instalmentList: List<InstalMentEntity> = emptyList()

) : IKeepEntity, Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        ArrayList<InstalMentEntity>().apply {
            // The list is read into a fresh ArrayList using the entity class's loader to rebuild
            // each element.
            source.readList(this, InstalMentEntity::class.java.classLoader)
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(orderNo)
            writeString(itemNo)
            writeString(orderName)
            writeList(instalmentList)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstalmentParam> =
            object : Parcelable.Creator<InstalmentParam> {
                override fun createFromParcel(source: Parcel): InstalmentParam = InstalmentParam(source)
                override fun newArray(size: Int): Array<InstalmentParam?> = arrayOfNulls(size)
            }
    }
}
