package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * The week's health card that WeeklyShareDialog shows: the member, the week's dates and the modules
 * the user ticked (a null module is left off). It travels to the dialog as a Parcelable holding its
 * JSON.
 */
data class WeeklyShareEntity(
    var avatar: String? = null,
    var nickname: String? = null,
    var dateRange: String? = null,
    var weightModule: WeightBean? = null,
    var bmiModule: WeightBean? = null,
    var kcalModule: KcalBean? = null,
    var waterModule: KcalBean? = null,
    var defecateModule: KcalBean? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<WeeklyShareEntity> {
        override fun createFromParcel(source: Parcel): WeeklyShareEntity =
            Gson().fromJson(source.readString(), WeeklyShareEntity::class.java)

        override fun newArray(size: Int) = arrayOfNulls<WeeklyShareEntity>(size)
    }
}

/** A module that changed over the week: its first and last value (weight in kg, or BMI). */
data class WeightBean(var initValue: Double? = null, var endValue: Double? = null)

/** A module of totals: the week's total, the daily average and, for energy, what sport burnt. */
data class KcalBean(var totalValue: String? = null, var averageValue: String? = null, var burnsUpValue: String? = null)

/** A share choice of the weekly report (its title) and whether it is ticked. */
data class ChoiceShare(var tittle: String? = null, var check: Boolean = false)
