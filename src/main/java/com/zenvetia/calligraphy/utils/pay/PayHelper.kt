package com.zenvetia.calligraphy.utils.pay

import android.content.Context
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zenvetia.calligraphy.base.AppConstants
import com.zenvetia.dailystudy.wxapi.WXPayEntryActivity

/**
 * Hands an order that the server prepared for WeChat Pay to WeChat. WeChat answers through
 * WXPayEntryActivity; when WeChat is missing or refuses the request, the payment is reported
 * there as not made.
 */
object PayHelper {
    @JvmStatic
    fun pay(
        context: Context, partnerId: String?, prepayId: String?, packageValue: String?, nonceStr: String?,
        timeStamp: String?, sign: String?, orderNo: String? = null
    ) {
        val req = PayReq().apply {
            appId = AppConstants.WX_APP_ID
            this.partnerId = partnerId
            this.prepayId = prepayId
            this.packageValue = packageValue
            this.nonceStr = nonceStr
            this.timeStamp = timeStamp
            this.sign = sign
            extData = orderNo
        }
        val api = WXAPIFactory.createWXAPI(context, AppConstants.WX_APP_ID)
        if (!api.isWXAppInstalled || !api.sendReq(req)) {
            WXPayEntryActivity.sendPayResult(context, null)
        }
    }
}
