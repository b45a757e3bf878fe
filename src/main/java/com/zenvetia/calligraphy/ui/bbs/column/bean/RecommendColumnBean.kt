/*
 * Carries a recommended column's id, topic, picture and optional list of liked users, read from
 * JSON by Moshi and passed between Android components as a Parcelable. writeToParcel writes the
 * nested ColumnLikeBean entries inline, and createFromParcel must read the fields, flag, count and
 * entries in that same order.
 */
package com.zenvetia.calligraphy.ui.bbs.column.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class RecommendColumnBean(

    val columnId: Int,

    val columnTopic: String?,

    val pic: String?,

    val userList: List<ColumnLikeBean>?

): IKeepEntity, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(columnId)
        parcel.writeString(columnTopic)
        parcel.writeString(pic)
        // A leading 0/1 flag marks whether the list is present
        if (userList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count precedes the entries so the reader knows how many ColumnLikeBean records
            // follow, and each entry writes itself into the same parcel.
            parcel.writeInt(userList.size)
            userList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    class RecommendColumnParcelCreator: Parcelable.Creator<RecommendColumnBean> {

        override fun createFromParcel(parcel: Parcel): RecommendColumnBean {
            val columnId = parcel.readInt()
            val columnTopic = parcel.readString()
            val pic = parcel.readString()
            // Any nonzero flag means a list follows and 0 restores null, which keeps null distinct
            // from an empty list, written as flag 1 and count 0.
            val isListNotNull = parcel.readInt() != 0
            var arrayList: ArrayList<ColumnLikeBean>? = null
            if (isListNotNull) {
                val size = parcel.readInt()
                arrayList = ArrayList(size)
                for (i in 0 until size) {
                    // Depends on ColumnLikeBean.CREATOR reading exactly what its writeToParcel
                    // wrote, since any mismatch shifts every later read.
                    arrayList.add(ColumnLikeBean.CREATOR.createFromParcel(parcel))
                }
            }
            return RecommendColumnBean(
                columnId,
                columnTopic,
                pic,
                arrayList
            )
        }

        override fun newArray(size: Int): Array<RecommendColumnBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RecommendColumnBean> = RecommendColumnParcelCreator()
    }
}
