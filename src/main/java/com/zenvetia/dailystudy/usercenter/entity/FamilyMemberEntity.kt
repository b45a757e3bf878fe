package com.zenvetia.dailystudy.usercenter.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A family member of the health archive: who (name, photo, member type, gender 0 female / 1 male,
 * birth), body figures (height cm, weight kg, BMI), sport level (1-based) and when it was last
 * updated. updateBirthDay carries the birthday text when saving. check marks the member chosen in
 * the member lists (isCheck there). Passed between screens as the "bundleData" Parcelable.
 */
class FamilyMemberEntity() : IKeepEntity, Parcelable {
    var id: Int? = null
    var name: String? = null
    var photo: String? = null
    var memberType: Int? = null
    var gender: Int? = null
    var birth: Long? = null
    var updateBirthDay: String? = null
    var height: Float? = null
    var weight: Float? = null
    var bmi: Float? = null
    var sport: Int? = null
    var updateTime: Long? = null

    @JvmField
    var check: Boolean = false

    var isCheck: Boolean
        get() = check
        set(value) {
            check = value
        }

    override fun describeContents(): Int = 0

    /** Written in the order the parcel constructor reads. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        listOf(id, name, photo, memberType, gender, birth, updateBirthDay, height, weight, bmi, sport, updateTime, check)
            .forEach { out.writeValue(it) }
    }

    private constructor(parcel: Parcel) : this() {
        val loader = FamilyMemberEntity::class.java.classLoader
        id = parcel.readValue(loader) as Int?
        name = parcel.readValue(loader) as String?
        photo = parcel.readValue(loader) as String?
        memberType = parcel.readValue(loader) as Int?
        gender = parcel.readValue(loader) as Int?
        birth = parcel.readValue(loader) as Long?
        updateBirthDay = parcel.readValue(loader) as String?
        height = parcel.readValue(loader) as Float?
        weight = parcel.readValue(loader) as Float?
        bmi = parcel.readValue(loader) as Float?
        sport = parcel.readValue(loader) as Int?
        updateTime = parcel.readValue(loader) as Long?
        check = parcel.readValue(loader) as Boolean
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FamilyMemberEntity> = object : Parcelable.Creator<FamilyMemberEntity> {
            override fun createFromParcel(parcel: Parcel) = FamilyMemberEntity(parcel)

            override fun newArray(size: Int): Array<FamilyMemberEntity?> = arrayOfNulls(size)
        }
    }
}
