package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.squareup.moshi.JsonClass

/**
 * A birthday divination (八字) result, read by BirthDayDivinationResultEntityJsonAdapter: the eight
 * characters (bz), their chart (scbzmp), the five-element count (wxtj), the four locked sections
 * (rzml, nmsx, bzcs, smth), whether it was paid for (payStatus 1), and the solar and lunar birth
 * time it was cast for. It travels between screens as a Parcelable holding its JSON.
 */
@JsonClass(generateAdapter = true)
data class BirthDayDivinationResultEntity(
    val id: Int,
    val bz: String? = null,
    val scbzmp: MpEntity? = null,
    val wxtj: Number? = null,
    val rzml: String? = null,
    val nmsx: String? = null,
    val bzcs: String? = null,
    val smth: String? = null,
    val payStatus: Int = 0,
    val bizRemarkType: String? = null,
    val callBackUrl: String? = null,
    val year: Int? = null,
    val month: Int? = null,
    val day: Int? = null,
    val hour: Int? = null,
    val lunarYear: Int? = null,
    val lunarMonth: Int? = null,
    val lunarDay: Int? = null,
    val lunarHour: Int? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<BirthDayDivinationResultEntity> {
        override fun createFromParcel(source: Parcel): BirthDayDivinationResultEntity =
            Gson().fromJson(source.readString(), BirthDayDivinationResultEntity::class.java)

        override fun newArray(size: Int) = arrayOfNulls<BirthDayDivinationResultEntity>(size)
    }
}

/** The chart (命盘): one row each of 干类, 天干, 藏干, 地支, 五行 and 纳音, by year, month, day and hour pillar. */
data class MpEntity(
    val gl: PillarRow? = null,
    val tg: PillarRow? = null,
    val qz: PillarRow? = null,
    val dz: PillarRow? = null,
    val wx: PillarRow? = null,
    val ny: PillarRow? = null
)

data class PillarRow(val year: String? = null, val month: String? = null, val day: String? = null, val hour: String? = null)

/** The five-element statistics (五行统计): how many of each, read by NumberJsonAdapter, and what that means. */
@JsonClass(generateAdapter = true)
data class Number(val num: FiveElement? = null, val analysis: String? = null)

data class FiveElement(val jin: Int? = null, val mu: Int? = null, val shui: Int? = null, val huo: Int? = null, val tu: Int? = null)
