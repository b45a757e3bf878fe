/*
 * Holds the NPS survey as a tree: the root has star levels and packages, each star level has
 * detail groups, and each detail group has tags. Every type below the root writes its fields to a
 * Parcel in declaration order and rebuilds itself through its CREATOR. Nested lists go through
 * writeTypedList and createTypedArrayList with the child type's CREATOR, so one star level carries
 * its whole subtree. The root itself implements no Parcelable.
 */
package com.zenvetia.calligraphy.base.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * The NPS survey: its star levels (each with titled tag groups) and the course packages it asks
 * about (read by NpsEntityJsonAdapter and the adapters of the types below). The survey dialog gets
 * the first package and the star levels as Parcelable arguments.
 */
@JsonClass(generateAdapter = true)
data class NpsEntity(
    val starsList: List<NpsStarsEntity>? = null,
    val productPackageList: List<NpsPackageEntity>? = null
)

/**
 * One star level with its detail groups. A null details list is written as a null list and read
 * back as null, not as an empty list.
 */
@JsonClass(generateAdapter = true)
data class NpsStarsEntity(
    val starsNum: Int? = null,
    val starsName: String? = null,
    val details: List<NpsStarsDetailEntity>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(starsNum)
        out.writeString(starsName)
        // Each element is written by its own writeToParcel, so the read side must use
        // NpsStarsDetailEntity.CREATOR to match.
        out.writeTypedList(details)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NpsStarsEntity> = object : Parcelable.Creator<NpsStarsEntity> {
            override fun createFromParcel(parcel: Parcel) = NpsStarsEntity(
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readString(),
                parcel.createTypedArrayList(NpsStarsDetailEntity.CREATOR)
            )

            override fun newArray(size: Int): Array<NpsStarsEntity?> = arrayOfNulls(size)
        }
    }
}

/**
 * A titled group of tags under a star level, parcelled the same way one level deeper.
 */
@JsonClass(generateAdapter = true)
data class NpsStarsDetailEntity(
    val titleName: String? = null,
    val tags: List<NpsStarsTagsEntity>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(titleName)
        out.writeTypedList(tags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NpsStarsDetailEntity> = object : Parcelable.Creator<NpsStarsDetailEntity> {
            override fun createFromParcel(parcel: Parcel) =
                NpsStarsDetailEntity(parcel.readString(), parcel.createTypedArrayList(NpsStarsTagsEntity.CREATOR))

            override fun newArray(size: Int): Array<NpsStarsDetailEntity?> = arrayOfNulls(size)
        }
    }
}

/**
 * The leaf of the tree. Its nullable id goes through writeValue so that a missing id stays null.
 */
@JsonClass(generateAdapter = true)
data class NpsStarsTagsEntity(
    val id: Int? = null,
    val tagName: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(id)
        out.writeString(tagName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NpsStarsTagsEntity> = object : Parcelable.Creator<NpsStarsTagsEntity> {
            override fun createFromParcel(parcel: Parcel) =
                NpsStarsTagsEntity(parcel.readValue(Int::class.java.classLoader) as Int?, parcel.readString())

            override fun newArray(size: Int): Array<NpsStarsTagsEntity?> = arrayOfNulls(size)
        }
    }
}

/**
 * One course package the survey asks about: three nullable Ints written with writeValue and five
 * Strings, in declaration order.
 */
@JsonClass(generateAdapter = true)
data class NpsPackageEntity(
    val roundId: Int? = null,
    val productPackageId: Int? = null,
    val productPackageName: String? = null,
    val nodeId: Int? = null,
    val rosterName: String? = null,
    val teacherEnt: String? = null,
    val headImgUrl: String? = null,
    val orderNo: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeValue(roundId)
        out.writeValue(productPackageId)
        out.writeString(productPackageName)
        out.writeValue(nodeId)
        out.writeString(rosterName)
        out.writeString(teacherEnt)
        out.writeString(headImgUrl)
        out.writeString(orderNo)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NpsPackageEntity> = object : Parcelable.Creator<NpsPackageEntity> {
            override fun createFromParcel(parcel: Parcel): NpsPackageEntity {
                val loader = NpsPackageEntity::class.java.classLoader
                // Reads in writeToParcel's order: roundId, productPackageId, the package name,
                // nodeId, then the four remaining strings.
                return NpsPackageEntity(
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Int?,
                    parcel.readString(),
                    parcel.readValue(loader) as Int?,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<NpsPackageEntity?> = arrayOfNulls(size)
        }
    }
}
