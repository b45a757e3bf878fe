package com.zenvetia.dailystudy.gxvideo.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.bean.GXVideoBean

/**
 * One category tab of the short (GX) videos and its videos. Parcelable is written here (the build
 * runs no parcelize plugin); the videos travel as their JSON.
 */
@JsonClass(generateAdapter = true)
data class GXVideoTabBean(
    val videoCategory: String,
    val list: List<GXVideoBean>,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(videoCategory)
        dest.writeString(Gson().toJson(list))
    }

    companion object CREATOR : Parcelable.Creator<GXVideoTabBean> {
        override fun createFromParcel(source: Parcel) = GXVideoTabBean(
            source.readString() ?: "",
            Gson().fromJson(source.readString(), object : TypeToken<List<GXVideoBean>>() {}.type) ?: emptyList()
        )

        override fun newArray(size: Int) = arrayOfNulls<GXVideoTabBean>(size)
    }
}
