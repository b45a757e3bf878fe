/*
 * Holds one friend-suggestion record that can be passed between components as a Parcelable and
 * built from JSON by the adapter below. writeToParcel writes userId, then the seven strings, then
 * both lists. createFromParcel must read them back in exactly that order, because a Parcel keeps
 * no field names.
 */
package com.zenvetia.calligraphy.friend

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.calligraphy.user.TagInfo
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NewFriendBean(
        val userId:Int,
        val bgPic:String?,//背景图地址
        val imUserId:String,//IM用户id
        val headImgUrl:String?,//头像
        val ageArea:String?,//年龄
        val gender:String?,//性别
        val cityName:String?,//地区
        val nickname:String?,//昵称

        var innerTagList: MutableList<TagInfo>?,

        val tagCodeList: MutableList<String>?
): Parcelable, IKeepEntity {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(userId)
        // Writes the strings in constructor order. Any reorder here must be repeated in
        // createFromParcel, or values shift into the wrong fields.
        listOf(bgPic, imUserId, headImgUrl, ageArea, gender, cityName, nickname).forEach(dest::writeString)
        dest.writeValue(innerTagList)
        dest.writeValue(tagCodeList)
    }

    companion object CREATOR : Parcelable.Creator<NewFriendBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): NewFriendBean {
            // readValue uses this loader to rebuild the TagInfo elements inside the list.
            val loader = NewFriendBean::class.java.classLoader
            // imUserId is non-null, so a parcel that holds null in the third slot makes the !!
            // throw NullPointerException.
            return NewFriendBean(
                source.readInt(), source.readString(), source.readString()!!, source.readString(),
                source.readString(), source.readString(), source.readString(), source.readString(),
                source.readValue(loader) as MutableList<TagInfo>?, source.readValue(loader) as MutableList<String>?
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<NewFriendBean>(size)
    }
}
