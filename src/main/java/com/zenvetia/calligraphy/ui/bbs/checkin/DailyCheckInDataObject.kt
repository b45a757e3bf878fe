package com.zenvetia.calligraphy.ui.bbs.checkin

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * Read and written by DailyCheckInDataObjectJsonAdapter; the fields are its names, in its order.
 * Parcelable so that DailyCheckInActivity can be opened with the card the dialog showed.
 */
@JsonClass(generateAdapter = true)
data class DailyCheckInDataObject(
    val showDate: String? = null,
    val picUrl: String? = null,
    val sentence: String? = null,
    val explanation: String? = null,
    val qrCodeUrl: String? = null,
    val previousDate: String? = null,
    val nextDate: String? = null
) : Parcelable {
    /** The year of showDate ("2024" of "2024-05-01"). */
    val year: String? get() = showDate?.take(4)

    /** The month and day of showDate ("05-01" of "2024-05-01"). */
    val date: String? get() = showDate?.drop(5)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(showDate, picUrl, sentence, explanation, qrCodeUrl, previousDate, nextDate).forEach(dest::writeString)
    }

    companion object CREATOR : Parcelable.Creator<DailyCheckInDataObject> {
        override fun createFromParcel(source: Parcel) = DailyCheckInDataObject(source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString(), source.readString(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<DailyCheckInDataObject>(size)
    }
}
