/*
 * Data record with an id, a required counselor string and optional text fields. A generated Moshi
 * adapter reads it from JSON, and it is passed between Android components as a Parcelable.
 * writeToParcel and createFromParcel must handle the fields in the same order, id first and
 * cateTitle last.
 */
package com.zenvetia.dailystudy.ofo.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

@JsonClass(generateAdapter = true)
data class OfoForecastTeacherBean(
    val id: Int,
    val counselor: String,
    val counselorIntro: String?,
    val counselorUrl: String?,
    val jobTime: String?,
    val tags: String?,
    var cateTitle: String?
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int {
        return 0
    }
    /**
     * The order here must match createFromParcel exactly; a new field has to be added at the same
     * place in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(counselor)
        dest.writeString(counselorIntro)
        dest.writeString(counselorUrl)
        dest.writeString(jobTime)
        dest.writeString(tags)
        dest.writeString(cateTitle)
    }

    companion object CREATOR : Parcelable.Creator<OfoForecastTeacherBean> {
        override fun createFromParcel(parcel: Parcel): OfoForecastTeacherBean {
            // counselor is written from a non-null property, so the non-null assertion holds for
            // parcels produced by writeToParcel.
            return OfoForecastTeacherBean(id = parcel.readInt(), counselor = parcel.readString()!!,
                counselorIntro = parcel.readString(), counselorUrl = parcel.readString(),
                jobTime = parcel.readString(), tags = parcel.readString(), cateTitle = parcel.readString())
        }

        override fun newArray(size: Int): Array<OfoForecastTeacherBean?> {
            return arrayOfNulls(size)
        }
    }
}
