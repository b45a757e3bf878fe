package com.zenvetia.calligraphy.ui.bbs.classwork

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.squareup.moshi.JsonClass

/**
 * A class's homework task with its course and lecturer (read by ClassWorkEntityObjectJsonAdapter;
 * the course screens fill one in to open the homework page, which gets it as a Parcelable extra that
 * carries its JSON).
 */
@JsonClass(generateAdapter = true)
data class ClassWorkEntityObject(
    var id: Int? = null,
    var roundId: Int? = null,
    var courseName: String? = null,
    var courseType: Int? = null,
    var courseStartDate: Long? = null,
    var classSecond: Int? = null,
    var subject: Int? = null,
    var moduleClassify: Int? = null,
    var taskType: Int? = null,
    var taskDetail: String? = null,
    var lecturerId: Int? = null,
    var lecturerName: String? = null,
    var lecturerTitle: String? = null,
    var lecturerResume: String? = null,
    var resumeUrl: String? = null,
    var photoUrl: String? = null,
    var prefix263: String? = null,
    var brandId: Int? = null,
    var workCourseType: String? = null,
    var skuId: Int? = null,
    var roundDetailId: Int? = null,
    var taskRequire: String? = null,
    var taskContent: String? = null
) : Parcelable {
    /** Whether the class has homework (the course info names a task). */
    fun hasClassWork(): Boolean = (id ?: 0) > 0

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<ClassWorkEntityObject> {
        override fun createFromParcel(source: Parcel): ClassWorkEntityObject =
            Gson().fromJson(source.readString(), ClassWorkEntityObject::class.java)

        override fun newArray(size: Int) = arrayOfNulls<ClassWorkEntityObject>(size)
    }
}
