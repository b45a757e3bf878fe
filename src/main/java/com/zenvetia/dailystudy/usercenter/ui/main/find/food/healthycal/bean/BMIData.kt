/*
 * Holds one member's BMI inputs and results as a Moshi-serialized, Parcelable record. refreshData
 * copies profile fields from a FamilyMemberEntity. clearData wipes the body inputs but keeps
 * memberId, nickName, the results and type. The parcel format depends on position: fields are
 * written and read back in declaration order.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity
import com.zenvetia.dailystudy.usercenter.entity.FamilyMemberEntity

@JsonClass(generateAdapter = true)
data class BMIData(
    var memberId: Int? = null,
    var createTime: Long? = null,
    var gender: Int? = null,
    var birth: Long? = null,
    var height: Float? = null,
    var weight: Float? = null,
    var bmi: Float? = null,
    var bmr: Int? = null,
    var nickName: String? = null,
    var save: Int? = null,
    var type: Int = 1,
): IKeepEntity, Parcelable{
    fun clearData(){
        gender = null
        birth = null
        height = null
        weight = null
    }

    /**
     * A null entity leaves every field unchanged; createTime, bmi, bmr, save and type are never
     * touched here.
     */
    fun refreshData(entity: FamilyMemberEntity?) {
        entity?.let {
            memberId = it.id
            gender = it.gender
            birth = it.birth
            height = it.height
            weight = it.weight
            nickName = it.name
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeValue records nulls along with values, so the ten nullable fields come back as
        // null. Reordering this list without matching createFromParcel breaks parcels.
        listOf(memberId, createTime, gender, birth, height, weight, bmi, bmr, nickName, save).forEach(dest::writeValue)
        dest.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<BMIData> {
        override fun createFromParcel(source: Parcel): BMIData {
            val loader = BMIData::class.java.classLoader
            // The arguments must be read in the same order as writeToParcel wrote them, with type
            // last through readInt.
            return BMIData(
                source.readValue(loader) as Int?, source.readValue(loader) as Long?,
                source.readValue(loader) as Int?, source.readValue(loader) as Long?,
                source.readValue(loader) as Float?, source.readValue(loader) as Float?,
                source.readValue(loader) as Float?, source.readValue(loader) as Int?,
                source.readValue(loader) as String?, source.readValue(loader) as Int?, source.readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<BMIData>(size)
    }
}
