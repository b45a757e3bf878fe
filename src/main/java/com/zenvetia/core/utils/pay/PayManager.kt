package com.zenvetia.core.utils.pay

import android.content.Context
import com.zenvetia.dailystudy.R

/**
 * Pays an order by the method its request names (WeChat, Alipay or a loan channel). No payment
 * platform runs on this host, so every payment is reported to the callback as not made.
 */
class PayManager {
    fun pay(context: Context, param: PayReqParam, callback: PayCallback?) {
        callback?.onError(context.getString(R.string.pay_not_made))
    }

    fun startPay(context: Context, param: PayReqParam, callback: PayCallback?) = pay(context, param, callback)
}
