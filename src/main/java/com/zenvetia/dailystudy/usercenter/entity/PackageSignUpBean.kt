/*
 * Holds a lecturer package as decoded from JSON through Moshi. Besides the lecturer fields, it
 * carries a live-status flag, a sign-up count, details of the latest course and a booking flag.
 * The object can also travel between Android components as a Parcelable. Strings are written
 * straight to the parcel. Each nullable number gets an int flag first (0 for null, 1 for present)
 * and is then written as an int or a long. createFromParcel must read these flags and values in
 * the same order and with the same widths that writeToParcel uses.
 */
package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class PackageSignUpBean(
        /**
         * 讲师id
         */
        val lecturerId: Int,
        /**
         * 讲师名称
         */
        val lecturerName: String?,
        /**
         * 直播间banner图
         */
        val bannerPic: String?,
        /**
         * 推荐图
         */
        val recommendPic: String?,
        /**
         * 是否直播中
         */
        val livingFlag: Int?,
        /**
         * 报名总人数
         */
        val hotSignNum: Int?,
        /**
         * 最新课程名称
         */
        val courseName: String?,
        /**
         * 最新课程开始时间
         */
        val courseBeginTime: Long?,
        /**
         * 最新课程id
         */
        val courseId: Int?,
        /**
         * 最新课程的结束时间
         */
        val courseEndTime: Long?,
        /**
         *是否跳转到课程主页
         */
        val bookFlag: Int?,
        /**
         * 课程详情
         */
         val detailList: List<CourseItemBean>?
) : IKeepEntity, Parcelable {
    /**
     * Returns 0 because no file descriptors are among the written values.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.lecturerId)
        dest.writeString(this.lecturerName)
        dest.writeString(this.bannerPic)
        dest.writeString(this.recommendPic)
        // The separate flag keeps a null livingFlag apart from a stored 0: null writes just 0,
        // while 0 writes 1 then 0.
        val livingFlag = this@PackageSignUpBean.livingFlag
        if (livingFlag == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(livingFlag)
        }
        // hotSignNum follows the same flag-then-int layout, so a count of 5 is written as 1, 5.
        val hotSignNum = this@PackageSignUpBean.hotSignNum
        if (hotSignNum == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(hotSignNum)
        }
        dest.writeString(this.courseName)
        // courseBeginTime is a Long, so after the flag it takes eight bytes through writeLong, and
        // the reader must use readLong at this same position.
        val courseBeginTime = this@PackageSignUpBean.courseBeginTime
        if (courseBeginTime == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(courseBeginTime)
        }
        // courseId is written as a flag followed by an int, like the other Int fields.
        val courseId = this@PackageSignUpBean.courseId
        if (courseId == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(courseId)
        }
        // courseEndTime is a Long written after its flag, matching courseBeginTime.
        val courseEndTime = this@PackageSignUpBean.courseEndTime
        if (courseEndTime == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeLong(courseEndTime)
        }
        // bookFlag uses the same flag-then-int layout as livingFlag.
        val bookFlag = this@PackageSignUpBean.bookFlag
        if (bookFlag == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(bookFlag)
        }
        // A null list writes 0. Any other list writes 1, its size, then each CourseItemBean in
        // order, so an empty list comes back empty rather than null.
        val detailList = this@PackageSignUpBean.detailList
        if (detailList == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(detailList.size)
            detailList.forEach { elem ->
                elem.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a plain static field, which is where Android's Parcelable
         * unmarshalling looks for it.
         */
        @JvmField
        final val CREATOR: Parcelable.Creator<PackageSignUpBean> = PackageSignUpBeanCreator()
    }

    class PackageSignUpBeanCreator : Parcelable.Creator<PackageSignUpBean> {
        /**
         * The steps mirror writeToParcel one for one; reading a long where an int was written, or
         * the reverse, would shift every later field.
         */
        override fun createFromParcel(source: Parcel): PackageSignUpBean {
            val lecturerId = source.readInt()
            val lecturerName = source.readString()
            val bannerPic = source.readString()
            val recommendPic = source.readString()
            // Only a flag of 0 means null; any other flag value leads to reading the int that
            // follows.
            val _has_livingFlag = source.readInt()
            val livingFlag = if (_has_livingFlag == 0) {
                null
            } else {
                source.readInt()
            }
            val _has_hotSignNum = source.readInt()
            val hotSignNum = if (_has_hotSignNum == 0) {
                null
            } else {
                source.readInt()
            }
            val courseName = source.readString()
            // A non-zero flag here must be followed by readLong to match writeLong on the writing
            // side.
            val _has_courseBeginTime = source.readInt()
            val courseBeginTime = if (_has_courseBeginTime == 0) {
                null
            } else {
                source.readLong()
            }
            val _has_courseId = source.readInt()
            val courseId = if (_has_courseId == 0) {
                null
            } else {
                source.readInt()
            }
            val _has_courseEndTime = source.readInt()
            val courseEndTime = if (_has_courseEndTime == 0) {
                null
            } else {
                source.readLong()
            }
            val _has_bookFlag = source.readInt()
            val bookFlag = if (_has_bookFlag == 0) {
                null
            } else {
                source.readInt()
            }
            // A flag of 0 gives null. Otherwise the size comes next and CourseItemBean.CREATOR is
            // called that many times.
            val _has_detailList = source.readInt()
            val detailList = if (_has_detailList == 0) {
                null
            } else {
                // The size read here is used both as the initial capacity and as the element
                // count.
                val _size_detailList = source.readInt()
                ArrayList<CourseItemBean>(_size_detailList).apply {
                    repeat(_size_detailList) {
                        add(CourseItemBean.CREATOR.createFromParcel(source))
                    }
                }
            }
            // The arguments are passed by position, so they must stay in the constructor's
            // parameter order.
            return PackageSignUpBean(lecturerId, lecturerName, bannerPic, recommendPic, livingFlag,
                    hotSignNum, courseName, courseBeginTime, courseId, courseEndTime, bookFlag, detailList)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<PackageSignUpBean>(size)
    }
}
