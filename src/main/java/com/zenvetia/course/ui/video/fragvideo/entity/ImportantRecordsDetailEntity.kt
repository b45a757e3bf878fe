/*
 * Bookmark item passed between components as a Parcelable, holding a tag name, an image URL and
 * the image's height and width. The Parcel constructor reads the fields in the order that
 * writeToParcel writes them: two strings, then height, then width. Swapping the two float reads
 * would swap the dimensions.
 */
package com.zenvetia.course.ui.video.fragvideo.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

data class ImportantRecordsDetailEntity(var tag: String? = null,//书签名
                                        var fileUrl: String? = null,//显示的url
                                        var imageHeight: Float = 0f,
                                        var imageWidth: Float = 0f) : Parcelable, IKeepEntity {
    companion object CREATOR : Parcelable.Creator<ImportantRecordsDetailEntity?> {
        override fun createFromParcel(parcel: Parcel): ImportantRecordsDetailEntity {
            return ImportantRecordsDetailEntity(parcel)
        }

        override fun newArray(size: Int): Array<ImportantRecordsDetailEntity?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readFloat(),
            parcel.readFloat()) {
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)
        parcel.writeString(fileUrl)
        parcel.writeFloat(imageHeight)
        parcel.writeFloat(imageWidth)
    }

    /**
     * 0 because no field carries a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

}
