// Stand-in for the app's payment integration (WeChat Pay, Alipay and the loan channels through their SDKs): no
// payment service can be had here, so every payment answers unpaid.
package com.zenvetia.core.utils.pay

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Starts a payment. The payment services (WeChat Pay, Alipay and the loan channels) can't be had
 * here, so every payment answers unpaid: the callback gets onError with PAY_UNAVAILABLE, on the
 * main thread, and nothing is charged.
 */
class PayManager {

    fun pay(context: Context, param: PayReqParam, callback: PayCallback?) {
        Handler(Looper.getMainLooper()).post { callback?.onError(PAY_UNAVAILABLE) }
    }

    fun startPay(context: Context, param: PayReqParam, callback: PayCallback?) = pay(context, param, callback)

    companion object {
        const val PAY_UNAVAILABLE = "支付暂不可用，订单未支付"
    }
}
