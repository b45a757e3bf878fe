package com.zenvetia.dailystudy.learn.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * A course's downloadable material (file name, type, size and URL), read by
 * CourseDataEntityJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class CourseDataEntity(
    var createTime: Long? = null,
    var downloadUrl: String? = null,
    var filePath: String? = null,
    var fileName: String? = null,
    var fileSize: Int? = null,
    var fileType: Int? = null,
    var fileTypeName: String? = null,
    var groupName: String? = null,
    var id: Int? = null,
    var isDelete: Int? = null,
    var operator: Int? = null,
    var roundCourseId: Int? = null,
    var roundId: Int? = null,
    var updateTime: Long? = null
) : Parcelable {
    // Parcelable, written here (the build runs no parcelize plugin): the course pages hand a list
    // of files to CourseDataDialog as its "bundleData" argument.
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(createTime, downloadUrl, filePath, fileName, fileSize, fileType, fileTypeName, groupName, id,
            isDelete, operator, roundCourseId, roundId, updateTime).forEach { dest.writeValue(it) }
    }

    companion object CREATOR : Parcelable.Creator<CourseDataEntity> {
        override fun createFromParcel(source: Parcel): CourseDataEntity {
            fun next() = source.readValue(CourseDataEntity::class.java.classLoader)
            return CourseDataEntity(next() as Long?, next() as String?, next() as String?, next() as String?,
                next() as Int?, next() as Int?, next() as String?, next() as String?, next() as Int?, next() as Int?,
                next() as Int?, next() as Int?, next() as Int?, next() as Long?)
        }

        override fun newArray(size: Int) = arrayOfNulls<CourseDataEntity>(size)
    }
}
