/*
 * Places a private-class order, starts payment for it, and reacts to the payment result broadcast.
 * createOrder posts the order to the trade API. On a successful reply it passes the returned order
 * number and amount to PayManager, with a PayResultCallback that carries the class id.
 * PrivateClassResultOfPayReceiver handles one result broadcast. When the bundleData extra is false
 * it reopens the app pay screen for the order; otherwise it fetches the class detail and opens
 * either the teacher QR code or the home tab. The class itself is used as a lazily created
 * singleton.
 */
package com.zenvetia.core

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.TimeUtils2
import app.common.ToastUtils
import app.common.UserUtils
import app.network.request.RequestBodyBuilder
import app.network.request.RequestBuilders
import app.resources3.AppRouter
import app.resources3.LearnStringRes
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.utils.pay.PayManager
import com.zenvetia.core.utils.pay.PayReqParam
import callback.JsonCallback
import callback.OkHttpJsonCallback
import okhttp3.Call
import org.json.JSONObject

class PrivateClassOrderChain {
    fun createOrder(itemTitle: String, itemNo: String, itemPrice: String, classId: String, context: Context) {
        // Only an Activity context is accepted. Any other Context returns without sending a
        // request or showing a message.
        if (context !is Activity)
            return

        // itemPrice is sent twice, once as totalAmount and once as itemPrice. stuId and provinceId
        // are read at call time, not cached.
        RequestBuilders.newRequest()
                .setUrlWithPath(NetConfig.getZenvetiaApi(),"/tradeApi/trade/createOrder")
                .addChannelAppId()
                .addParamValue("channelCode", NetConfig.getAppKey())
                .addParamValue("orderType", "NORMAL")
                .addParamValue("stuId", UserUtils.getUserId(context))
                .addParamValue("totalAmount", itemPrice)
                .addParamValue("bizDate", TimeUtils2.getDateByTimeStampYmdhm(System.currentTimeMillis()))
                .addParamValue("itemNo", itemNo)
                .addIntParam("provinceId", ProvinceConfig.getInstance2().provinceId)
                .addParamValue("itemTitle", itemTitle)
                .addParamValue("itemPrice", itemPrice)
                .markUnsafe()
                .setBodyType(RequestBodyBuilder.BodyType.CommonType)
                .build()
                .enqueue(object : JsonCallback() {
                    // A network failure and an unsuccessful reply show the same order-failed
                    // toast.
                    override fun onError(call: Call, e: Exception, id: Int) {
                        ToastUtils.show(context, context.getString(LearnStringRes.private_class_order_failed))
                    }

                    override fun onSuccess(json: JSONObject?, id: Int) {
                        // optBoolean returns false for a missing key. So a null body, an absent
                        // isSuccess, or an isSuccess of false all count as failure.
                        if (json == null || !json.optBoolean("isSuccess")) {
                            ToastUtils.show(context, context.getString(LearnStringRes.private_class_order_failed))
                            return
                        }

                        // The amount and order number come from the server reply, not from the
                        // request. For example, a totalAmount of 99.0 becomes a payAmountInput of
                        // "99.0", and a missing orderNumber becomes "".
                        val totalAmount = json.optDouble("totalAmount")
                        val orderNumber = json.optString("orderNumber")
                        // The payment channel is fixed to "FM_WEIXIN".
                        PayManager().startPay(context, PayReqParam.create(context, "FM_WEIXIN").apply {
                            this.orderNumber = orderNumber
                            this.payAmountInput = totalAmount.toString()
                        }, PayResultCallback(context, orderNumber, classId))
                    }
                })
    }

    private object SingletonHolder {
        val instance: PrivateClassOrderChain = PrivateClassOrderChain()
    }

    companion object {
        /**
         * The first access creates the object through SingletonHolder. sharedInstance is a static
         * getter for Java callers and returns that same object.
         */
        val instance by lazy { SingletonHolder.instance }

        @JvmStatic
        val sharedInstance: PrivateClassOrderChain
            get() {
                return instance
            }
    }

    /**
     * orderId and privateClassId may be null; each is replaced by "" before use.
     */
    class PrivateClassResultOfPayReceiver(private val orderId: String?, private val privateClassId: String?) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (context == null)
                return

            // The receiver unregisters itself before branching, so it acts on only the first
            // broadcast it receives.
            context.unregisterReceiver(this)

            // A false or absent bundleData opens the pay screen, because the default is false. A
            // null intent makes the comparison null == false, which is false, so it takes the
            // detail-fetch branch instead.
            if (intent?.getBooleanExtra("bundleData", false) == false) {
                RouteNavigator.openAppPay(context, this.orderId ?: "")
            } else {
                RequestBuilders.newRequest()
                        .setUrlWithPath(NetConfig.getZenvetiaApi(),"/bit16/ko/privateClassDetail")
                        .addParamValue("zenvetiaUserId", UserUtils.getUserId(context))
                        .addParamValue("privateClassId", this.privateClassId ?: "")
                        .setBodyType(RequestBodyBuilder.BodyType.MultipartFormType)
                        .addChannelAppId()
                        .buildWithJsonData()
                        .enqueue(object : OkHttpJsonCallback() {
                            override fun onError(call: Call, e: Exception, id: Int) {
                                super.onError(call, e, id)

                                // After the base error handling, a failed request falls back to
                                // home tab index 1.
                                AppRouter.openHomeAtIndex(1)
                            }

                            override fun onSuccess(json: JSONObject?, id: Int) {
                                // A null reply, or an absent or empty classTeacherWxUrl, also
                                // falls back to home index 1.
                                val url = json?.optString("classTeacherWxUrl")

                                if (url.isNullOrEmpty()) {
                                    AppRouter.openHomeAtIndex(1)
                                } else {
                                    AppRouter.openTeacherQrCode(url)
                                }
                            }
                        })
            }
        }
    }
}
