/*
 * Passes an ask post's text, image list and course-related ids between Android components by
 * flattening them into a Parcel. writeToParcel and SendAskBeanCreator.createFromParcel are mirror
 * images: they handle fields in the same fixed order, and the nullable list carries a leading
 * presence int, so adding or reordering a field means changing both sides together.
 */
package com.zenvetia.calligraphy.ui.bbs.send.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * 提问发送Bean
 *
 */
data class SendAskBean(var content: String? = null,
                       var imgList: List<ImageBean>? = null,
                       var skuType: String = "0",
                       var taskTypeId: Int = 0,
                       var mouldName: String = "0",
                       var courseName: String = "",
                       var liveId: Int = 0,
                       var classId: Int = 0,
                       var courseId: Int = 0,
                       var classType: Int = 1
                       ) : IKeepEntity, Parcelable {

    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(content)
        // A 0 flag stands for a null list; a non-null list writes 1, its size, then each item, so
        // an empty list (1, 0) reads back as empty rather than null.
        if (imgList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(imgList!!.size)
            imgList?.forEach {
                out.writeParcelable(it, flags)
            }
        }
        out.writeString(skuType)
        out.writeInt(taskTypeId)
        out.writeString(mouldName)
        out.writeString(courseName)
        out.writeInt(liveId)
        out.writeInt(classId)
        out.writeInt(courseId)
        out.writeInt(classType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendAskBean> = SendAskBeanCreator()
    }

    class SendAskBeanCreator: Parcelable.Creator<SendAskBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): SendAskBean {
            val content = parcel.readString()
            val imgList: List<ImageBean>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // items are taken as read, null entries included
                ArrayList<ImageBean?>(size).also { list ->
                    repeat(size) {
                        // The class loader lets readParcelable resolve the ImageBean class name
                        // that writeParcelable stored with each item.
                        list.add(parcel.readParcelable<ImageBean>(SendAskBean::class.java.classLoader))
                    }
                } as List<ImageBean>
            }
            val skuType = parcel.readString()
            val taskTypeId = parcel.readInt()
            val mouldName = parcel.readString()
            val courseName = parcel.readString()
            val liveId = parcel.readInt()
            val classId = parcel.readInt()
            val courseId = parcel.readInt()
            val classType = parcel.readInt()

            // skuType, mouldName and courseName are non-null properties, so a parcel written by
            // this class never holds null for them; a parcel with null in those slots makes !!
            // throw.
            return SendAskBean(content,
                    imgList,
                    skuType!!,
                    taskTypeId,
                    mouldName!!,
                    courseName!!,
                    liveId,
                    classId,
                    courseId,
                    classType)
        }

        override fun newArray(size: Int): Array<SendAskBean?> {
            return arrayOfNulls(size)
        }
    }
}
