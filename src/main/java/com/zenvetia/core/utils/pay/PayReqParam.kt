package com.zenvetia.core.utils.pay

import android.content.Context
import app.common.UserUtils
import java.io.Serializable

/**
 * One payment request: who pays, by which method ("FM_WEIXIN", "FM_ALIPAY" or a loan channel),
 * for which order and how much, with the loan coupon an instalment plan chose.
 */
class PayReqParam(val userId: String, val payMethod: String) : Serializable {
    var orderNumber: String? = null
    var payAmountInput: String? = null
    var newLoanCouponCode: String? = null

    companion object {
        @JvmStatic
        fun create(context: Context?, payMethod: String): PayReqParam = PayReqParam(UserUtils.getUserId(context), payMethod)
    }
}
