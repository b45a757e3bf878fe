/*
 * Read from JSON through Moshi, a course is also its own card. The RecommendCourseItemViewObject
 * members turn the raw nullable fields into display values with defaults, and parse returns the
 * object itself. The course also travels in Parcels: writeToParcel and CREATOR handle the fourteen
 * fields with writeValue and readValue, in constructor order.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.zenvetia.calligraphy.base.IKeepEntity

/**
 * A course of a recommended-course tab as the server sends it. As a card it shows its cover, name,
 * category label, comma-separated tags and sign-up count; its countdown ends countDownMis after
 * createTime, and it is free (no price is sent).
 */
@JsonClass(generateAdapter = true)
data class RecommendCourseItemDataObject(
    var appId: String? = null,
    var chainUrl: String? = null,
    var countDownMis: Long? = null,
    var courseCategory: String? = null,
    var courseName: String? = null,
    var coverPic: String? = null,
    var createTime: Long? = null,
    var evaluate: String? = null,
    var id: Int? = null,
    var signUpCount: Int? = null,
    var skuId: Int? = null,
    var skuName: String? = null,
    var star: Int? = null,
    var tags: String? = null
) : IKeepEntity, Parcelable, RecommendCourseItemViewObject {

    /**
     * Null when countDownMis is null; otherwise it is createTime (0 if missing) plus countDownMis.
     * For example, createTime 1000 and countDownMis 500 give 1500.
     */
    override val countEndTime: Long?
        get() = countDownMis?.let { (createTime ?: 0L) + it }
    override val countStartTime: Long?
        get() = createTime
    /**
     * A missing cover or name becomes an empty string, never null.
     */
    override val coverUrl: String
        get() = coverPic ?: ""
    override val name: String
        get() = courseName ?: ""
    /**
     * Always 0.0, since no price field is read.
     */
    override val payPrice: Double
        get() = 0.0
    override val skipUrl: String?
        get() = chainUrl
    /**
     * A missing skuId reads as "0".
     */
    override val skuIdString: String
        get() = (skuId ?: 0).toString()

    override fun getBean(): Any = this

    override fun getLabelName(): String? = courseCategory

    override fun getRegisterCount(): Int? = signUpCount

    /**
     * Splits on commas, trims each piece and drops blanks, so " a, b,,c " gives [a, b, c]. Null
     * tags give null, while an empty string gives an empty list.
     */
    override fun getTagList(): MutableList<String>? =
        tags?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() }?.toMutableList()

    /**
     * The card of this course; the course is its own card.
     */
    fun parse(): RecommendCourseItemViewObject? = this

    override fun describeContents(): Int = 0

    /**
     * This order is the read order in createFromParcel. Adding, removing or moving a field means
     * changing both places, or the values land in the wrong constructor slots. writeValue also
     * records null, so any field may be absent.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(appId)
        parcel.writeValue(chainUrl)
        parcel.writeValue(countDownMis)
        parcel.writeValue(courseCategory)
        parcel.writeValue(courseName)
        parcel.writeValue(coverPic)
        parcel.writeValue(createTime)
        parcel.writeValue(evaluate)
        parcel.writeValue(id)
        parcel.writeValue(signUpCount)
        parcel.writeValue(skuId)
        parcel.writeValue(skuName)
        parcel.writeValue(star)
        parcel.writeValue(tags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecommendCourseItemDataObject> = object : Parcelable.Creator<RecommendCourseItemDataObject> {
            override fun createFromParcel(parcel: Parcel): RecommendCourseItemDataObject {
                // readValue resolves values through this loader; the boxed String, Long and Int
                // values come back as the types that the casts below expect.
                val loader = RecommendCourseItemDataObject::class.java.classLoader
                return RecommendCourseItemDataObject(
                    parcel.readValue(loader) as String?, parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Long?, parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?, parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Long?, parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Int?, parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Int?, parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Int?, parcel.readValue(loader) as String?
                )
            }

            override fun newArray(size: Int): Array<RecommendCourseItemDataObject?> = arrayOfNulls(size)
        }
    }
}
