/*
 * A mutable holder whose eighteen nullable fields cross activity boundaries in a Parcel.
 * writeToParcel writes them with writeValue in one fixed order, and CREATOR reads them back in
 * that same order, casting each one to its field's type. Adding, removing or reordering a field
 * means changing both lists in step.
 */
package com.zenvetia.dailystudy.learn.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

/**
 * What the before-class page shows and opens: the lesson (id, task, class, sku, brand), when it
 * starts, whether it is free (courseClassify 1) or paid (2), and how to enter its live room.
 * Filled by the course lists and passed to BeforeClassActivity as its "bundleData" extra.
 */
class BeforeClassEntity : IKeepEntity, Parcelable {
    var id: Int? = null
    var skuId: Int? = null
    var taskId: Int? = null
    var taskDetailId: Int? = null
    var classId: String? = null
    var courseClassify: Int? = null
    var titleName: String? = null
    var courseName: String? = null
    var startTime: Long? = null
    var videoType: Int? = null
    var liveType: Int? = null
    var liveId: Int? = null
    var brandId: Int? = null
    var locked: Boolean? = null
    var teacherWxId: String? = null
    var platformType: String? = null
    var videoSourcePro: Int? = null
    var packageId: String? = null

    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents(): Int = 0

    /** Written in the order CREATOR reads. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeValue tags each value with its type and writes null as its own tag, so absent
        // fields come back as null.
        listOf(id, skuId, taskId, taskDetailId, classId, courseClassify, titleName, courseName, startTime,
            videoType, liveType, liveId, brandId, locked, teacherWxId, platformType, videoSourcePro, packageId)
            .forEach { out.writeValue(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BeforeClassEntity> = object : Parcelable.Creator<BeforeClassEntity> {
            override fun createFromParcel(parcel: Parcel) = BeforeClassEntity().apply {
                // Passed to every readValue; all the values here are boxed numbers, strings or
                // booleans.
                val loader = BeforeClassEntity::class.java.classLoader
                // Each cast must match what was written at the same position (startTime as Long,
                // locked as Boolean); if the order shifts, a cast can throw ClassCastException.
                id = parcel.readValue(loader) as Int?
                skuId = parcel.readValue(loader) as Int?
                taskId = parcel.readValue(loader) as Int?
                taskDetailId = parcel.readValue(loader) as Int?
                classId = parcel.readValue(loader) as String?
                courseClassify = parcel.readValue(loader) as Int?
                titleName = parcel.readValue(loader) as String?
                courseName = parcel.readValue(loader) as String?
                startTime = parcel.readValue(loader) as Long?
                videoType = parcel.readValue(loader) as Int?
                liveType = parcel.readValue(loader) as Int?
                liveId = parcel.readValue(loader) as Int?
                brandId = parcel.readValue(loader) as Int?
                locked = parcel.readValue(loader) as Boolean?
                teacherWxId = parcel.readValue(loader) as String?
                platformType = parcel.readValue(loader) as String?
                videoSourcePro = parcel.readValue(loader) as Int?
                packageId = parcel.readValue(loader) as String?
            }

            // Used by Parcel for arrays of this type; every entry starts as null.
            override fun newArray(size: Int): Array<BeforeClassEntity?> = arrayOfNulls(size)
        }
    }
}
