/*
 * Carries an order's course or recommendation extension between screens as a Parcelable.
 * writeToParcel and createFromParcel pass its five values in one fixed order. writeValue and
 * readValue keep nulls intact.
 */
package com.zenvetia.dailystudy.usercenter.order.entity

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * An order's extension: the course it bought and its type (read by OrderExtBeanJsonAdapter); a mall order from a
 * recommendation carries the recommended goods' id.
 */
@JsonClass(generateAdapter = true)
data class OrderExtBean(
    val courseId: String? = null,
    val courseType: Int? = null,
    val psyId: Int? = null,
    val siteId: Int? = null
) : Parcelable {
    /**
     * This property is outside the primary constructor, so equals, hashCode, copy and toString
     * ignore it. The parcel still carries it as the fifth value.
     */
    var recommendGoodsId: Int? = null

    constructor(recommendGoodsId: Int) : this() {
        this.recommendGoodsId = recommendGoodsId
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here must match the reads in createFromParcel: courseId, courseType, psyId,
        // siteId, then recommendGoodsId.
        listOf(courseId, courseType, psyId, siteId, recommendGoodsId).forEach(dest::writeValue)
    }

    companion object CREATOR : Parcelable.Creator<OrderExtBean> {
        override fun createFromParcel(source: Parcel): OrderExtBean {
            val loader = OrderExtBean::class.java.classLoader
            return OrderExtBean(
                source.readValue(loader) as String?, source.readValue(loader) as Int?,
                source.readValue(loader) as Int?, source.readValue(loader) as Int?
            ).apply { recommendGoodsId = source.readValue(loader) as Int? }
        }

        override fun newArray(size: Int) = arrayOfNulls<OrderExtBean>(size)
    }
}
