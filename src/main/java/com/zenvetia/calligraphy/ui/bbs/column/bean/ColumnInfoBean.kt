/*
 * Holds one column's name, cover picture, description picture and id, read from JSON by Moshi and
 * passed between Android components as a Parcelable. writeToParcel and createFromParcel must keep
 * the same field order.
 */
package com.zenvetia.calligraphy.ui.bbs.column.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class ColumnInfoBean(

    val columnName: String?,

    val coverPic: String?,

    val descPic: String?,

    val columnId: Int
): IKeepEntity, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(columnName)
        parcel.writeString(coverPic)
        parcel.writeString(descPic)
        parcel.writeInt(columnId)
    }

    class ColumnInfoParcelCreator: Parcelable.Creator<ColumnInfoBean> {

        /**
         * Reads in the exact order writeToParcel wrote, three strings then the int, so reordering
         * either side assigns values to the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): ColumnInfoBean {
            val bean = ColumnInfoBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
            )
            return bean
        }

        override fun newArray(size: Int): Array<ColumnInfoBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ColumnInfoBean> = ColumnInfoParcelCreator()
    }
}
