/*
 * Carries a course lesson's homework details as a Moshi-read bean that can also travel in a
 * Parcel. writeToParcel writes the nine fields in one fixed order, and CREATOR reads them back in
 * that same order into the constructor, so both lists must change together.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A class lesson a framed painting can be handed in to: its course and chapter, the lecturer, the
 * live time, the homework's date and task, and whether it was already handed in.
 */
@JsonClass(generateAdapter = true)
data class ShareCourseInfoBean(
    var courseName: String? = null,
    var courseShortName: String? = null,
    var chapterName: String? = null,
    var lecturerName: String? = null,
    var liveEndTime: Long? = null,
    var liveStartTime: Long? = null,
    var submitStatus: Int? = null,
    var taskDate: Long? = null,
    var taskDetailId: Int? = null
) : IKeepEntity, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every field goes through writeValue, which records a type tag before each value, so a
        // null field is written and read back as null. The order here is the constructor's, with
        // liveEndTime before liveStartTime.
        listOf(courseName, courseShortName, chapterName, lecturerName, liveEndTime, liveStartTime, submitStatus, taskDate, taskDetailId)
            .forEach { parcel.writeValue(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareCourseInfoBean> = object : Parcelable.Creator<ShareCourseInfoBean> {
            override fun createFromParcel(parcel: Parcel): ShareCourseInfoBean {
                val loader = ShareCourseInfoBean::class.java.classLoader
                // Each cast must match the type written in that slot; if the writes were
                // reordered, a cast here would throw ClassCastException.
                return ShareCourseInfoBean(
                    parcel.readValue(loader) as String?, parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?, parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Long?, parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as Int?, parcel.readValue(loader) as Long?,
                    parcel.readValue(loader) as Int?
                )
            }

            override fun newArray(size: Int): Array<ShareCourseInfoBean?> = arrayOfNulls(size)
        }
    }
}
