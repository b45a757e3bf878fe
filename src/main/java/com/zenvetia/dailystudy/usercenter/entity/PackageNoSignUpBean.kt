/*
 * Holds one lecturer package as decoded from JSON through Moshi: the lecturer id and name, two
 * picture strings, a total sign-up count and an optional list of course items. The same object can
 * travel between Android components as a Parcelable. writeToParcel and
 * PackageNoSignUpBeanCreator.createFromParcel must handle the fields in the same order. Each
 * CourseItemBean in the list is written and read through that class's own parcel code.
 */
package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class PackageNoSignUpBean(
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
         * 报名总人数
         */
        val signNum: Int,
        /**
         * 课程详情
         */
        val detailList: List<CourseItemBean>?
) : IKeepEntity, Parcelable {
    /**
     * Returns 0 because none of the written values is a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.lecturerId)
        dest.writeString(this.lecturerName)
        dest.writeString(this.bannerPic)
        dest.writeString(this.recommendPic)
        dest.writeInt(this.signNum)
        // A null list is written as a single 0. Any other list is written as 1, then its size,
        // then each element, so an empty list becomes 1, 0 and comes back as an empty list rather
        // than as null.
        val detailList = this@PackageNoSignUpBean.detailList
        if (detailList == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(detailList.size)
            // The reader calls CourseItemBean.CREATOR exactly size times, so each element must
            // read back exactly what its writeToParcel wrote.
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
        final val CREATOR: Parcelable.Creator<PackageNoSignUpBean> = PackageNoSignUpBeanCreator()
    }

    class PackageNoSignUpBeanCreator : Parcelable.Creator<PackageNoSignUpBean> {
        /**
         * Reads in exactly the order writeToParcel writes, so a field added or moved on one side
         * must be mirrored here.
         */
        override fun createFromParcel(source: Parcel): PackageNoSignUpBean {
            val lecturerId = source.readInt()
            val lecturerName = source.readString()
            val bannerPic = source.readString()
            val recommendPic = source.readString()
            val signNum = source.readInt()
            val _has_detailList = source.readInt()
            // A flag of 0 gives null; any other value means a size and that many elements follow.
            val detailList = if (_has_detailList == 0) {
                null
            } else {
                val _size_detailList = source.readInt()
                ArrayList<CourseItemBean>(_size_detailList).apply {
                    repeat(_size_detailList) {
                        add(CourseItemBean.CREATOR.createFromParcel(source))
                    }
                }
            }
            return PackageNoSignUpBean(lecturerId, lecturerName, bannerPic, recommendPic, signNum,
                    detailList)
        }

        override fun newArray(size: Int) = arrayOfNulls<PackageNoSignUpBean>(size)
    }
}
