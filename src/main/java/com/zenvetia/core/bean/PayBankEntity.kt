package com.zenvetia.core.bean

import android.os.Parcel
import android.os.Parcelable
import com.zenvetia.core.IKeepEntity

/**
 * A pay method of the checkout ("FM_WEIXIN", "FM_ALIPAY" ... or an instalment loan, isLoan 1):
 * its name, whether it is preselected, the amount it pays and its trade state, the loan's limit,
 * and for the instalment entry how many plans there are and which kind ("FIXED_INSTALLMENT",
 * "SELECTED_INSTALLMENT").
 */
data class PayBankEntity(
    var payMethodCode: String? = null,
    var payMethodName: String? = null,
    var defaultCheckFlag: Int? = null,
    var isLoan: Int? = null,
    var tradeAmount: Double? = null,
    var tradeStatus: String? = null,
    var payMaxLimitAmount: Double? = null,
    var mInstallmentListSize: Int? = null,
    var mInstallments: String? = null
) : IKeepEntity, Parcelable {
    override fun describeContents(): Int = 0

    /** Written in the order CREATOR reads. */
    override fun writeToParcel(out: Parcel, flags: Int) {
        listOf(payMethodCode, payMethodName, defaultCheckFlag, isLoan, tradeAmount, tradeStatus, payMaxLimitAmount,
            mInstallmentListSize, mInstallments).forEach { out.writeValue(it) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayBankEntity> = object : Parcelable.Creator<PayBankEntity> {
            override fun createFromParcel(parcel: Parcel): PayBankEntity {
                val loader = PayBankEntity::class.java.classLoader
                return PayBankEntity(
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as Double?,
                    parcel.readValue(loader) as String?,
                    parcel.readValue(loader) as Double?,
                    parcel.readValue(loader) as Int?,
                    parcel.readValue(loader) as String?
                )
            }

            override fun newArray(size: Int): Array<PayBankEntity?> = arrayOfNulls(size)
        }
    }
}
