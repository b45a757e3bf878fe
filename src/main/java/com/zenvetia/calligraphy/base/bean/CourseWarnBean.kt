/*
 * Passes a live-class warning between screens as a Parcel. writeToParcel writes every field in one
 * fixed order, and the Parcel constructor reads them back in that same order. The no-argument
 * constructor leaves each field at its default for the JSON reader to fill.
 */
package com.zenvetia.calligraphy.base.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * Today's live class that the app warns of (HomeViewModel's live-stream warning, read by Gson):
 * the course, its live room and round, its start (as text and as a timestamp, with the server's
 * time) and cardType (1: live now). Handed to LiveRemindDialog as a Parcelable.
 */
class CourseWarnBean() : IKeepEntity, Parcelable {
    var id: Int? = null
    var courseName: String? = null
    var courseStartDate: String? = null
    var startTimeStamp: Long? = null
    /**
     * systemTime and liveType are non-null, so they go through writeLong and writeInt. Every
     * nullable field goes through writeValue, which records a null marker so that null survives
     * the round trip.
     */
    var systemTime: Long = 0L
    var liveId: Int? = null
    var liveType: Int = 0
    var roundId: Int? = null
    var brandId: Int? = null
    var cardType: Int? = null
    var photoUrl: String? = null
    var platformType: String? = null
    var videoSourcePro: Int? = null

    /**
     * Must read in exactly the order writeToParcel writes. If two reads are swapped, every later
     * field takes its neighbour's bytes.
     */
    constructor(parcel: Parcel) : this() {
        // readValue returns an untyped value, which is cast back to Int?. A field written as null
        // comes back as null.
        id = parcel.readValue(Int::class.java.classLoader) as Int?
        courseName = parcel.readString()
        courseStartDate = parcel.readString()
        startTimeStamp = parcel.readValue(Long::class.java.classLoader) as Long?
        systemTime = parcel.readLong()
        liveId = parcel.readValue(Int::class.java.classLoader) as Int?
        liveType = parcel.readInt()
        roundId = parcel.readValue(Int::class.java.classLoader) as Int?
        brandId = parcel.readValue(Int::class.java.classLoader) as Int?
        cardType = parcel.readValue(Int::class.java.classLoader) as Int?
        photoUrl = parcel.readString()
        platformType = parcel.readString()
        videoSourcePro = parcel.readValue(Int::class.java.classLoader) as Int?
    }

    /**
     * Mirrors the Parcel constructor field for field. A new field has to be added at the same
     * position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(courseName)
        parcel.writeString(courseStartDate)
        parcel.writeValue(startTimeStamp)
        parcel.writeLong(systemTime)
        parcel.writeValue(liveId)
        parcel.writeInt(liveType)
        parcel.writeValue(roundId)
        parcel.writeValue(brandId)
        parcel.writeValue(cardType)
        parcel.writeString(photoUrl)
        parcel.writeString(platformType)
        parcel.writeValue(videoSourcePro)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CourseWarnBean> {
        override fun createFromParcel(parcel: Parcel): CourseWarnBean = CourseWarnBean(parcel)

        override fun newArray(size: Int): Array<CourseWarnBean?> = arrayOfNulls(size)
    }
}
