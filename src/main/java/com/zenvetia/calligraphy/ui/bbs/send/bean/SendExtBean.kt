/*
 * Packs the extra values needed to send a post, a task id and two boolean flags, into a Parcel as
 * three ints in the fixed order taskId, canClickCate, canDelImage. createFromParcel reads them
 * back in that same order.
 */
package com.zenvetia.calligraphy.ui.bbs.send.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * 发送帖子需要的扩展内容
 *
 */
data class SendExtBean(var taskId: Int = 0, var canClickCate: Boolean = true, var canDelImage: Boolean = true) : IKeepEntity, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(taskId)
        out.writeInt(if (canClickCate) 1 else 0)
        out.writeInt(if (canDelImage) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendExtBean> = SendExtBeanCreator()
    }

    class SendExtBeanCreator: Parcelable.Creator<SendExtBean> {
        override fun createFromParcel(parcel: Parcel): SendExtBean {
            val taskId = parcel.readInt()
            // Any nonzero int reads as true; writeToParcel only emits 1 or 0.
            val canClickCate = parcel.readInt() != 0
            val canDelImg = parcel.readInt() != 0

            return SendExtBean(taskId, canClickCate, canDelImg)
        }

        override fun newArray(size: Int): Array<SendExtBean?> {
            return arrayOfNulls(size)
        }
    }
}
