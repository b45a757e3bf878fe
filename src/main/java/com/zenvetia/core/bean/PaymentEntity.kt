package com.zenvetia.core.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

/**
 * An order's checkout: the order and goods, its amounts (total, paid, still to pay), when it
 * expires (ms as text), its payment state ("PAYMENT_SUCCESS" once paid), the pay methods offered,
 * and whether an instalment loan is attached (isContainLoan 1) or may still be chosen
 * (canChangeLoan 1). The advance-payment dialogs get it as a Parcelable argument.
 */
data class PaymentEntity(
    var orderNumber: String? = null,
    var itemNo: String? = null,
    var itemTitle: String? = null,
    var totalAmount: Double? = null,
    var paidUpAmount: Double? = null,
    var waitPaidAmount: Double? = null,
    var expiredDate: String? = null,
    var paymentStatus: String? = null,
    var canChangeLoan: Int? = null,
    var isContainLoan: Int? = null,
    var payBankList: MutableList<PayBankEntity>? = null
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int = 0

    /** Written in the order CREATOR reads. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        listOf(orderNumber, itemNo, itemTitle, totalAmount, paidUpAmount, waitPaidAmount, expiredDate, paymentStatus,
            canChangeLoan, isContainLoan).forEach { out.writeValue(it) }
        out.writeTypedList(payBankList)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentEntity> = object : Parcelable.Creator<PaymentEntity> {
            override fun createFromParcel(parcel: Parcel): PaymentEntity {
                val loader = PaymentEntity::class.java.classLoader
                return PaymentEntity(
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Double?,
                    parcel.readValue(loader) as Double?,
                    parcel.readValue(loader) as Double?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Int?,
                    parcel.createTypedArrayList(PayBankEntity.CREATOR)
                )
            }

            override fun newArray(size: Int): Array<PaymentEntity?> = arrayOfNulls(size)
        }
    }
}
