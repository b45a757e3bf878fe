/*
 * Five user counters, read from JSON by the Moshi adapter generated for this class. They can also
 * go through a Parcel, for example in a Bundle.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.mine

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.core.IKeepEntity

@JsonClass(generateAdapter = true)
data class MineInfoBean(
    val attentionNum: Int,
    val fansNum: Int,
    val thumbsUpNum: Int,
    val taskNum: Int,
    val commentNum: Int
) : IKeepEntity,Parcelable {
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
       with(dest){
           // Parcel ints are read back by position, so this write order must match the constructor
           // order in createFromParcel.
           writeInt(attentionNum)
           writeInt(fansNum)
           writeInt(thumbsUpNum)
           writeInt(taskNum)
           writeInt(commentNum)
       }
    }

    /**
     * The companion is named CREATOR so Android finds it as the static CREATOR field that
     * Parcelable needs.
     */
    companion object CREATOR :
    Parcelable.Creator<MineInfoBean> {
    override fun createFromParcel(parcel: Parcel): MineInfoBean {
        return MineInfoBean(parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt(),parcel.readInt())
    }

    override fun newArray(size: Int): Array<MineInfoBean?> {
        return arrayOfNulls(size)
    }
} 
}
