package com.zenvetia.dailystudy.usercenter.ui.main.find

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A food (or a sport, or a meal header of the diet record): its name and picture, nutrients per
 * 100 g (valueList, with their units in unitList), health light (1 green, 2 yellow, 3 red), tags,
 * and for a recipe its materials. A diet record row adds the eaten weight (g), the meal
 * (dietType, matching a header's code) and the record id to delete (deleteId); healthLabel is the
 * light's short advice that the compare screen shows. A recommended menu's dish carries its food's id in foodId.
 * Passed between the food screens as a Parcelable.
 */
data class FoodListEntity(
    var id: Int? = null,
    var code: String? = null,
    var name: String? = null,
    var thumbImageUrl: String? = null,
    var healthLight: Int? = null,
    var tags: String? = null,
    var kcalValue: Double? = null,
    var kcalUnit: String? = null,
    var calory: Double = 0.0,
    var valueList: ValueEntity? = null,
    var unitList: UnitEntity? = null,
    var material: List<FoodMaterialBean>? = null,
    var materialExt: String? = null,
    var weight: Int = 0,
    var dietType: String = "",
    var deleteId: Int = 0,
    var healthLabel: String? = null,
    var foodId: Int? = null
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int = 0

    /** Written in the order CREATOR reads. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(id)
        out.writeString(code)
        out.writeString(name)
        out.writeString(thumbImageUrl)
        out.writeValue(healthLight)
        out.writeString(tags)
        out.writeValue(kcalValue)
        out.writeString(kcalUnit)
        out.writeDouble(calory)
        out.writeParcelable(valueList, flags)
        out.writeParcelable(unitList, flags)
        out.writeTypedList(material)
        out.writeString(materialExt)
        out.writeInt(weight)
        out.writeString(dietType)
        out.writeInt(deleteId)
        out.writeString(healthLabel)
        out.writeValue(foodId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FoodListEntity> = object : Parcelable.Creator<FoodListEntity> {
            override fun createFromParcel(parcel: Parcel): FoodListEntity {
                val loader = FoodListEntity::class.java.classLoader
                return FoodListEntity(
                    id = parcel.readValue(loader) as Int?,
                    code = parcel.readString(),
                    name = parcel.readString(),
                    thumbImageUrl = parcel.readString(),
                    healthLight = parcel.readValue(loader) as Int?,
                    tags = parcel.readString(),
                    kcalValue = parcel.readValue(loader) as Double?,
                    kcalUnit = parcel.readString(),
                    calory = parcel.readDouble(),
                    valueList = parcel.readParcelable(loader),
                    unitList = parcel.readParcelable(loader),
                    material = parcel.createTypedArrayList(FoodMaterialBean.CREATOR),
                    materialExt = parcel.readString(),
                    weight = parcel.readInt(),
                    dietType = parcel.readString().orEmpty(),
                    deleteId = parcel.readInt(),
                    healthLabel = parcel.readString(),
                    foodId = parcel.readValue(loader) as Int?
                )
            }

            override fun newArray(size: Int): Array<FoodListEntity?> = arrayOfNulls(size)
        }
    }
}

/**
 * A food's nutrients per 100 g (energy in kcal and kJ, protein, fat, carbohydrate, GI and GL).
 */
data class ValueEntity(
    var calory: Double? = null,
    var joule: Double? = null,
    var protein: Double? = null,
    var fat: Double? = null,
    var carbohydrate: Double? = null,
    var gi: Double? = null,
    var gl: Double? = null
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        listOf(calory, joule, protein, fat, carbohydrate, gi, gl).forEach { out.writeValue(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValueEntity> = object : Parcelable.Creator<ValueEntity> {
            override fun createFromParcel(parcel: Parcel): ValueEntity {
                val values = List(7) { parcel.readValue(Double::class.java.classLoader) as Double? }
                return ValueEntity(values[0], values[1], values[2], values[3], values[4], values[5], values[6])
            }

            override fun newArray(size: Int): Array<ValueEntity?> = arrayOfNulls(size)
        }
    }
}

/**
 * The units of a food's energy values and of its GI and GL.
 */
data class UnitEntity(
    var calory: String? = null,
    var joule: String? = null,
    var gi: String? = null,
    var gl: String? = null
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(calory)
        out.writeString(joule)
        out.writeString(gi)
        out.writeString(gl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnitEntity> = object : Parcelable.Creator<UnitEntity> {
            override fun createFromParcel(parcel: Parcel) =
                UnitEntity(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<UnitEntity?> = arrayOfNulls(size)
        }
    }
}

/**
 * A material of a recipe: its name, amount text and kind ("major_materials", "minor_materials",
 * "seasoning").
 */
data class FoodMaterialBean(
    var name: String? = null,
    var weight: String? = null,
    var type: String? = null
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(weight)
        out.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FoodMaterialBean> = object : Parcelable.Creator<FoodMaterialBean> {
            override fun createFromParcel(parcel: Parcel) =
                FoodMaterialBean(parcel.readString(), parcel.readString(), parcel.readString())

            override fun newArray(size: Int): Array<FoodMaterialBean?> = arrayOfNulls(size)
        }
    }
}
