package com.zenvetia.dailystudy.learn.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * One formal class (round) the user has bought: the class and its task (round) ids, the product,
 * the study progress, and whether the class is paused or frozen. Parcelable is written here (the
 * build runs no parcelize plugin).
 */
data class ValidOrderEntity(
    val classId: Int? = null,
    val className: String? = null,
    val taskId: Int? = null,
    val skuId: Int? = null,
    val courseName: String? = null,
    val productPicUrl: String? = null,
    val paused: Boolean? = null,
    val countDown: Int? = null,
    val freezingDate: String? = null,
    val freezingOperationDate: String? = null,
    val liveNow: Boolean? = null,
    val hasQuestion: Boolean? = null,
    val currentCoursesCount: Int? = null,
    val totalCoursesCount: Int? = null,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(classId, className, taskId, skuId, courseName, productPicUrl, paused, countDown, freezingDate,
            freezingOperationDate, liveNow, hasQuestion, currentCoursesCount, totalCoursesCount).forEach(dest::writeValue)
    }

    companion object CREATOR : Parcelable.Creator<ValidOrderEntity> {
        override fun createFromParcel(source: Parcel): ValidOrderEntity {
            val loader = ValidOrderEntity::class.java.classLoader
            fun <T> next(): T? = @Suppress("UNCHECKED_CAST") (source.readValue(loader) as T?)
            return ValidOrderEntity(next(), next(), next(), next(), next(), next(), next(), next(), next(),
                next(), next(), next(), next(), next())
        }

        override fun newArray(size: Int) = arrayOfNulls<ValidOrderEntity>(size)
    }
}
