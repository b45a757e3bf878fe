package com.zenvetia.mall.order.instalment.entity

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

/**
 * One instalment (loan) plan of a pay channel: its channel, the amount it lends, its coupon code
 * and the time it is valid from and to ("yyyy-MM-dd HH:mm:ss").
 */
data class InstalMentEntity(
    val channelCode: String? = null,
    val channelName: String? = null,
    var loanAmount: Float? = null,
    val loanCode: String? = null,
    val loanValidityEndTime: String? = null,
    val loanValidityStartTime: String? = null
) : IKeepEntity, Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(channelCode, channelName, loanAmount, loanCode, loanValidityEndTime, loanValidityStartTime).forEach(dest::writeValue)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<InstalMentEntity> {
        override fun createFromParcel(source: Parcel): InstalMentEntity {
            val loader = InstalMentEntity::class.java.classLoader
            return InstalMentEntity(
                source.readValue(loader) as String?, source.readValue(loader) as String?,
                source.readValue(loader) as Float?, source.readValue(loader) as String?,
                source.readValue(loader) as String?, source.readValue(loader) as String?
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<InstalMentEntity>(size)
    }
}
