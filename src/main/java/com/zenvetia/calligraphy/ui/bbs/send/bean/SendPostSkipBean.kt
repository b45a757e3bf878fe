/*
 * Carries course and round details as a Parcelable, so the data can be written to and rebuilt from
 * an Android Parcel. writeToParcel and the creator must write and read the nine values in the same
 * order.
 */
package com.zenvetia.calligraphy.ui.bbs.send.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

data class SendPostSkipBean(
    //课程id
    val courseId:Int,
    //轮次id
    val roundId:String,
    //课程时间
    val courseTime:String,
    //课程分类
    val courseType:String,
    //老师名
    val teacherName:String?,
    //课程名
    val courseName:String?,
    val mouldName:String,
    //销售品类
    val skuType:String,
    val roundDetailId:Int?):Parcelable,IKeepEntity {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SendPostSkipBean> = SendPostSkipBeanCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in declaration order. The nullable roundDetailId goes last as a flag: 0
     * for null, or 1 followed by the id, so 42 is written as 1, 42.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(courseId)
        out.writeString(roundId)
        out.writeString(courseTime)
        out.writeString(courseType)
        out.writeString(teacherName)
        out.writeString(courseName)
        out.writeString(mouldName)
        out.writeString(skuType)
        // presence flag, followed by the value when present
        out.writeInt(if (roundDetailId == null) 0 else {out.writeInt(1);roundDetailId})
    }

    class SendPostSkipBeanCreator: Parcelable.Creator<SendPostSkipBean> {
        override fun createFromParcel(parcel: Parcel): SendPostSkipBean {
            // Reads in exactly the order writeToParcel wrote, and a second int is read for
            // roundDetailId only when the flag is nonzero.
            return SendPostSkipBean(parcel.readInt(), parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),parcel.readString(),if (parcel.readInt() == 0) null else parcel.readInt())
        }
        override fun newArray(size: Int): Array<SendPostSkipBean?> {
            return arrayOfNulls(size)
        }
    }
}
