package com.zenvetia.calligraphy.ui.bbs.interest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * The user's interests as the server gives them: isFirst 1 asks the app to show the interest
 * screen, skuList holds the choices. Read and written by UserInterestBeanJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class UserInterestBean(
    val isFirst: Int,
    val skuList: List<SkuInterestBean>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(isFirst)
        dest.writeTypedList(skuList)
    }

    companion object CREATOR : Parcelable.Creator<UserInterestBean> {
        override fun createFromParcel(source: Parcel) =
            UserInterestBean(source.readInt(), source.createTypedArrayList(SkuInterestBean))

        override fun newArray(size: Int) = arrayOfNulls<UserInterestBean>(size)
    }
}
