/*
 * Carries one course record that Moshi builds from JSON through the generated adapter and that
 * Android can pass between components as a Parcelable. writeToParcel and
 * CourseItemCreator.createFromParcel must walk the fields in the same order with the same types,
 * because a Parcel holds no field names. The timer is left out of both paths, so a bean rebuilt
 * from JSON or from a Parcel starts with a null timer.
 */
package com.zenvetia.dailystudy.usercenter.entity

import android.os.CountDownTimer
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class CourseItemBean(
    //课程名称
    val courseName: String?,
    //课程id
    val courseId: Int,
    // 课程分类
    val courseSort: String?,
    // 课程开始时间
    val courseBeginTime: Long?,
    // 课程结束时间
    val courseEndTime: Long?,
    // 是否有作业
    val hasWork: Int?,
    // 课程状态
    val courseStatus: Int?,
    // 分类
    val skuTaskTypeId: Int?,
    //免费试看标签
    val freeTryFlag: Int?,
    // 计时器，不参与序列化
    @Transient
    var timer: CountDownTimer? = null
) : IKeepEntity, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CourseItemBean> = CourseItemCreator()
    }

    /**
     * Returning 0 means the parcelled data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // timer is not written; nullable fields are prefixed with a 0/1 presence flag
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(courseName)
        out.writeInt(courseId)
        out.writeString(courseSort)

        // For example, a null begin time and an end time of 1000 write int 0, then int 1 and long
        // 1000. The reader sees 0 and reads no long, then sees 1 and reads the long.
        if (courseBeginTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(courseBeginTime)
        }

        if (courseEndTime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(courseEndTime)
        }

        if (hasWork == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(hasWork)
        }

        if (courseStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(courseStatus)
        }

        if (skuTaskTypeId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(skuTaskTypeId)
        }

        if (freeTryFlag == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(freeTryFlag)
        }

    }

    class CourseItemCreator : Parcelable.Creator<CourseItemBean> {

        override fun createFromParcel(parcel: Parcel): CourseItemBean {
            // Kotlin evaluates constructor arguments left to right, so these inline reads use up
            // the Parcel in the same order that writeToParcel wrote it.
            return CourseItemBean(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readLong()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                }
            )
        }

        /**
         * Lets the framework allocate typed arrays of beans, and every slot starts as null.
         */
        override fun newArray(size: Int): Array<CourseItemBean?> {
            return arrayOfNulls(size)
        }
    }

}
