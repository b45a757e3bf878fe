/*
 * Drives purchase of a paid video course by checking the user's existing deposit or order with the
 * backend and, depending on the returned state, creating a new deposit, fetching the checkout
 * payment data, or routing to the app pay screen. Deposit work runs in viewModelScope and reports
 * through LiveData, while order work is exposed as suspend functions that return an order number
 * to the caller. On the deposit path, queryDepositDetail may call createDeposit, which on success
 * calls loadCheckout, whose callback fills paymentLiveData and depositNoLiveData; failures at
 * these stages set depositFailLiveData to true. Separate helpers check whether WeChat or Alipay is
 * installed and whether a pay method code appears in a bank list.
 */
package com.zenvetia.course.ui.video.fragvideo.view

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.zenvetia.core.bean.PayBankEntity
import com.zenvetia.core.bean.PaymentEntity
import com.zenvetia.core.net.ApiHost
import com.zenvetia.core.net.request.JsonCallback
import com.zenvetia.core.net.request.RequestConfig
import com.zenvetia.core.net.request.RequestHelper
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService as ApiServiceFactory
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.ResourceUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.WeChatInstallChecker
import com.zenvetia.course.ui.video.fragvideo.api.OrderApi
import com.zenvetia.course.ui.video.fragvideo.entity.CreateDepositEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CreateOrderEntity
import com.zenvetia.course.ui.video.fragvideo.entity.QueryDepositEntity
import com.zenvetia.course.ui.video.fragvideo.entity.QueryOrderEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call

class VideoPayViewModel(application: Application) : AndroidViewModel(application) {

    //订单号
    private val orderNoLiveData = MutableLiveData<String>()

    //支付银行信息
    private val paymentLiveData = MutableLiveData<PaymentEntity>()

    //定金操作失败LiveData
    private val depositFailLiveData = MutableLiveData<Boolean>()

    /**
     * Filled from the checkout response's orderNumber in loadCheckout, not from the create-deposit
     * response.
     */
    private val depositNoLiveData = MutableLiveData<String>()

    /**
     * Adds user id, channel fields and phone directly to the caller's req, so the same object
     * reused later already carries them; Gson's addProperty replaces an existing key rather than
     * duplicating it.
     */
    fun createDeposit(req: JsonObject) {
        req.addProperty("userId", AccountUtils.getUserId(getApplication()))
        req.addProperty("channelId", 3)
        req.addProperty("channelCode", "sunalnds_app_android")
        req.addProperty("phone", AccountUtils.getPhone(getApplication()))
        viewModelScope.launch {
            val createDepositResp = withContext(Dispatchers.IO) {
                try {
                    // Any exception from the call is turned into a RespJavaBeanError, so the code
                    // after withContext only ever sees a response object, never a throw.
                    ApiServiceFactory.create(OrderApi::class.java).createDeposit(req)
                } catch (e: Exception) {
                    RespJavaBeanError<CreateDepositEntity>("网络请求异常")
                }
            }

            if (createDepositResp.isSuccess) {
                // A successful response without a value or depositNo still calls loadCheckout,
                // with an empty order number.
                loadCheckout(createDepositResp.value?.depositNo ?: "")
            } else {
                // viewModelScope resumes on the main dispatcher after withContext, so setting
                // value directly is allowed here.
                depositFailLiveData.value = true
            }
        }

    }

    /**
     * Runs on IO; on success it opens the app pay screen with the new order number, and an
     * exception yields null. The returned order number comes from the response value whether or
     * not isSuccess holds.
     */
    suspend fun createOrder(req: JsonObject): String? {
        return withContext(Dispatchers.IO) {
            try {
                val createOrderResp = ApiServiceFactory.create(OrderApi::class.java).createOrder(req)
                if (createOrderResp.isSuccess) {
                    val order = createOrderResp.value
                    ARouter.getInstance().build("/mall/AppPayActivity")
                            .withString("orderId", order?.orderNumber)
                            .withBoolean("isFromVideoPage", true)
                            .navigation(getApplication())
                }
                createOrderResp.value?.orderNumber
            } catch (e: Exception) {
                RespJavaBeanError<CreateOrderEntity>("网络请求异常")
                null
            }
        }
    }

    /**
     * 当前支付方式是否支持
     */
    fun isPayMethodSupported(payBankList: MutableList<PayBankEntity>?, currentPayMethodCode: String?): Boolean {
        // A null or empty bank list means no method is supported.
        if (payBankList == null || payBankList.isEmpty()) {
            return false
        }
        // Exact string comparison, so a null currentPayMethodCode matches only an entry whose
        // payMethodCode is also null.
        for (index in 0..payBankList.size - 1) {
            if (payBankList[index].payMethodCode == currentPayMethodCode) {
                // debug text only, not displayed
                val supportedMessage = "支持 ：$currentPayMethodCode"
                return true
            }
        }
        val unsupportedMessage = "不支持 ：$currentPayMethodCode"
        return false
    }

    fun getOrderNoLiveData(): LiveData<String> {
        return orderNoLiveData
    }

    fun getDepositNoLiveData(): LiveData<String> {
        return depositNoLiveData
    }

    /**
     * Returns the mutable type, so observers can also reset the failure flag.
     */
    fun getDepositFailLiveData(): MutableLiveData<Boolean> {
        return depositFailLiveData
    }

    fun getPaymentLiveData(): LiveData<PaymentEntity> {
        return paymentLiveData
    }

    /**
     * These Mutable getters hand out the same instances as the read-only getters above, letting
     * callers set values that every observer sees.
     */
    fun getMutableOrderNo(): MutableLiveData<String> {
        return orderNoLiveData
    }

    fun getMutableDepositNo(): MutableLiveData<String> {
        return depositNoLiveData
    }

    fun getMutablePayment(): MutableLiveData<PaymentEntity> {
        return paymentLiveData
    }

    /**
     * 检测相应的支付方式是否可用
     * （主要是针对微信和支付宝，其他的默认可用）
     *
     * @param payMethodCode 支付方式编号
     * @return 指定的支付方式是否可用
     */
    fun isPayAvailable(mContext: Context, payMethodCode: String?): Boolean {
        // Only the two codes need an installed app; any other code, null included, counts as
        // available, e.g. "BANK_CARD" returns true.
        return when (payMethodCode) {
            "FM_ALIPAY" -> {
                val aliPackageName = "com.eg.android.AlipayGphone"
                ResourceUtils.isAppInstalled(mContext, aliPackageName)
            }
            "FM_WEIXIN" -> {
                WeChatInstallChecker.isWeChatInstalled(mContext)
            }
            else -> {
                true
            }
        }
    }

    /**
     * 微信、支付宝是否至少有一个可用
     */
    fun isAnyPayAvailable(mContext: Context): Boolean {
        // WeChat is checked first; Alipay is checked only when WeChat is not installed.
        return if (isPayAvailable(mContext, "FM_WEIXIN")) {
            true
        } else isPayAvailable(mContext, "FM_ALIPAY")
    }

    /**
     * 拉取支付列表
     *
     * @param orderId 订单号
     */
    fun loadCheckout(orderId: String) {
        // Uses the callback-based RequestHelper client rather than coroutines, so the result
        // arrives through the JsonCallback below.
        val builder = RequestHelper.newBuilder()
        builder.url(ApiHost.getBaseHost() + "/tradeApi/trade/loadCheckout")
        // On the deposit paths this receives a deposit number, not an order number.
        builder.addParam("orderNumber", orderId)
        builder.addParam("termType", "mobileApp")
        builder.addParam("extraInfo", "APP_LOAN")
        builder.addCommonParams()
        builder.requestType(RequestConfig.RequestType.CommonType)
        builder.addCommonHeaders()
        builder.build().execute(object : JsonCallback<PaymentEntity?>() {
            override fun onError(call: Call, e: Exception, id: Int) {
                super.onError(call, e, id)
                depositFailLiveData.value = true
            }

            override fun isSuccessFlag(flag: String?): Boolean {
                // Only the exact flag "1" counts as success; any other value, null included, does
                // not.
                return TextUtils.equals(flag, "1")
            }

            override fun onResponse(response: PaymentEntity?, id: Int) {
                // A null response leaves both LiveData values unchanged and does not set the
                // failure flag.
                if (response != null) {
                    paymentLiveData.value = response
                    depositNoLiveData.value = response.orderNumber
                }
            }

        })
    }

    /**
     * req is not part of the query; it is only passed on to createDeposit when a new deposit has
     * to be made. The query itself sends userId, classId and liveId, and Gson stores a null
     * classId or liveId as JSON null.
     */
    fun queryDepositDetail(classId: String?, liveId: String?, req: JsonObject) {
        viewModelScope.launch {
            val reqDeposit = JsonObject()
            reqDeposit.addProperty("userId", AccountUtils.getUserId(getApplication()))
            reqDeposit.addProperty("classId", classId)
            reqDeposit.addProperty("liveId", liveId)
            val depositResp = withContext(Dispatchers.IO) {
                try {
                    ApiServiceFactory.create(OrderApi::class.java).queryDeposit(reqDeposit)
                } catch (e: Exception) {
                    RespJavaBeanError<QueryDepositEntity>("网络请求异常")
                }
            }

            // Responses that are not RespDataJavaBean fall through with no LiveData change.
            if (depositResp is RespDataJavaBean) {
                val depositCode2 = depositResp.code
                // With code 200 the deposit state decides: REFUNDED and CANCELED start a fresh
                // deposit, UNPAID reopens checkout for the existing depositNo, PAID shows a toast,
                // and every other state does nothing.
                if (depositCode2 == 200) {
                    // debug text only, not displayed
                    val stateMessage = "订金状态: ${depositResp.value?.depositState}"
                    when (depositResp.value?.depositState) {
                        "USED" -> {}
                        //已退款
                        "REFUNDED" -> {
                            // createDeposit launches its own coroutine, so this returns at once
                            // and its result arrives later through the LiveData.
                            createDeposit(req)
                        }
                        //已取消
                        "CANCELED" -> {
                            createDeposit(req)
                        }
                        "UNPAID" -> {
                            loadCheckout(depositResp.value?.depositNo ?: "")
                        }
                        "PAID" -> {
                            ToastUtils.show(getApplication(), "同学已经购买了，不要重复购买哦")
                        }
                        "REFUNDING" -> {}
                        "REFUND_FAILED" -> {}
                        "PROCESSING" -> {}
                        "OCCUPIED" -> {}
                        else -> {
                        }
                    }
                } else {
                    // For codes other than 200: 20300 creates a new deposit, 20200 shows the
                    // already-bought toast, and any other code, e.g. 500, sets the failure flag.
                    when (depositCode2) {
                        20300 -> {
                            createDeposit(req)
                        }
                        //已成功订金
                        20200 -> {
                            ToastUtils.show(getApplication(), "同学已经购买了，不要重复购买哦")
                        }
                        else -> {
                            depositFailLiveData.value = true
                        }
                    }
                }
            }
        }

    }

    /**
     * 查询订单详情
     */
    suspend fun queryOrderDetail(orderNo: String?, req: JsonObject): String? {
        // Adds the same user and channel fields as createDeposit to req, then either creates a new
        // order when orderNo is null or empty, or queries the existing one.
        return withContext(Dispatchers.IO) {
            req.addProperty("userId", AccountUtils.getUserId(getApplication()))
            req.addProperty("channelId", 3)
            req.addProperty("channelCode", "sunalnds_app_android")
            req.addProperty("phone", AccountUtils.getPhone(getApplication()))
            // Only the create branch assigns this, so the query branch always returns null, even
            // when it opens the pay screen.
            var resultOrderNo: String? = null
            if (orderNo.isNullOrEmpty()) {
                // On success createOrder itself opens the pay screen, so no navigation is needed
                // here.
                resultOrderNo = createOrder(req)
                // debug text only, not displayed
                val createdMessage = "创建订单接口 返回orderNo = $resultOrderNo"
            } else {
                val reqQueryOrder = JsonObject()
                reqQueryOrder.addProperty("orderNo", orderNo)
                val queryMessage = "查询到订单号：$orderNo"
                // Network exceptions become a RespJavaBeanError, so the isSuccess check below
                // always has a response to read.
                val orderResp = withContext(Dispatchers.IO) {
                    try {
                        ApiServiceFactory.create(OrderApi::class.java).queryOrder(reqQueryOrder)
                    } catch (e: Exception) {
                        RespJavaBeanError<QueryOrderEntity>("网络请求异常")
                    }
                }
                if (orderResp.isSuccess) {
                    val statusMessage = "订单状态: ${orderResp.value?.orderStatus}"
                    val orderState = orderResp.value?.orderStatus
                    // Only PAID and UNPAID act: PAID shows the already-bought toast and UNPAID
                    // opens the pay screen with the queried orderNo; all other statuses, and any
                    // value not listed, do nothing.
                    when (orderState) {
                        "CANCELED" -> {}
                        "REVOKED" -> {}
                        //已付款
                        "PAID" -> {
                            ToastUtils.show(getApplication(), "同学已经购买了，不要重复购买哦")
                        }
                        "UNPAID" -> {
                            ARouter.getInstance().build("/mall/AppPayActivity")
                                    .withString("orderId", orderResp.value?.orderNo)
                                    .withBoolean("isFromVideoPage", true)
                                    .navigation(getApplication())
                        }
                        " EXPIRED" -> {}
                        "PROCESSING" -> {}
                        "REPEALED" -> {}
                        "PRODCHANGED" -> {}
                        " FREEZED" -> {}
                        "STUCHANGED" -> {}
                    }

                }
            }
            val resultMessage = "查询接口返回orderNo = $orderNo"
            // Returns the created order number, or null on the query path or when creation failed.
            resultOrderNo
        }
    }
}
