/*
 * Holds the fields of a shared-topic message (author, media, text and task id) as a mutable data
 * class and makes it Parcelable so it can travel in Android parcels. writeToParcel and
 * CREATOR.createFromParcel must handle fields in the same order, since a parcel stores only
 * values, not names. Nullable Ints carry a presence flag; Strings rely on Parcel's own null
 * handling.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message.custommsg

import android.os.Parcel
import android.os.Parcelable

const val TOPIC_SHARE_INFO_TYPE = "topicShareInfo"
data class TopicMsgBean(
    var avatarUrl:String?,
    var authorType:Int? =0,
    var authorTypeLabel:String?,
    var taskId:Int = 0,
    var picUrl:String?,
    var videoRatio:Int? = 0,
    var content:String?,
    var contentType:Int = 0,
    var authorId:Int? = 0,
    var userName: String?,

    ): BaseCustomBean(),Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(avatarUrl)
        dest.run {
            // A nullable Int is written as a presence flag, then the value if present: null writes
            // just 0, while 5 writes 1 and then 5. The reader takes the second int only when the
            // flag is non-zero.
            if (authorType == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(authorType!!)
            }
        }
        dest.writeString(authorTypeLabel)
        // taskId and contentType are non-null Ints, so they are written bare with no flag.
        dest.writeInt(taskId)
        dest.writeString(picUrl)
        dest.run {
            if (videoRatio == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(videoRatio!!)
            }
        }
        dest.writeString(content)
        dest.writeInt(contentType)
        dest.run {
            if (authorId == null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(authorId!!)
            }
        }
        dest.writeString(userName)
    }

    companion object CREATOR : Parcelable.Creator<TopicMsgBean> {
        override fun createFromParcel(parcel: Parcel): TopicMsgBean {
            // Values are read in exactly the write order and passed positionally. If one read is
            // moved or dropped, every later field gets the wrong value.
            return TopicMsgBean(
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    parcel.readInt()
                },
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TopicMsgBean?> {
            return arrayOfNulls(size)
        }
    }
}
