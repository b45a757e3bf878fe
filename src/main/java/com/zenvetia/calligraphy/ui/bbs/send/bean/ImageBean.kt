/*
 * Describes one media attachment of a post and carries it through a Parcel. createFromParcel must
 * read the fields in exactly the order writeToParcel writes them, or every later field is misread.
 */
package com.zenvetia.calligraphy.ui.bbs.send.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

data class ImageBean constructor(
    var url: String? = null,
    var filePath: String? = null,
    val uri: String? = null,
    val tempObj: Parcelable? = null,
    var addWatermark: Boolean = false,
    var needCompress: Boolean = false,
    val fileSize: Long? = null,
    var multiType: Int = 0,
    var uploadServer: Int = 1,
    var audioTime: Int? = null
) : Parcelable, IKeepEntity {
    companion object CREATOR : Parcelable.Creator<ImageBean> {
        override fun createFromParcel(parcel: Parcel): ImageBean {
            return ImageBean(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(ImageBean::class.java.classLoader),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt())
        }

        /**
         * Entries start out null.
         */
        override fun newArray(size: Int): Array<ImageBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Prefers filePath, then uri, then url; with only url set it returns url, and it is null when
     * all three are null.
     */
    val validPath: String?
        get() = filePath ?: (uri ?: url)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        out.writeString(filePath)
        out.writeString(uri)
        out.writeParcelable(tempObj, flags)
        out.writeInt(if (addWatermark) 1 else 0)
        out.writeInt(if (needCompress) 1 else 0)
        // Nullable fields go as a flag then the value, mirroring the reads in createFromParcel.
        if (fileSize == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(fileSize)
        }
        out.writeInt(multiType)
        out.writeInt(uploadServer)
        if (audioTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(audioTime!!)
        }
    }
}
