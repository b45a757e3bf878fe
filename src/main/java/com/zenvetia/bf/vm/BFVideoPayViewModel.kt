package com.zenvetia.bf.vm

import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.ViewModel
import com.zenvetia.calligraphy.utils.AppInstallChecker
import com.zenvetia.core.bean.PayBankEntity
import com.zenvetia.core.bean.PaymentEntity
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.net.NetConfig
import com.zenvetia.core.net.callback.json.ErrorToastCallback
import com.zenvetia.core.net.request.RequestHelper
import com.zenvetia.core.utils.JsonUtils
import app.userinfo.UserManager
import com.google.gson.JsonObject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import org.json.JSONObject
import router.RouteNavigator
import kotlin.coroutines.resume

/**
 * The live page's payments: the deposit dialog's choice of pay method (offered by the order, and
 * its app on the device), and the free lesson page's deposits and orders.
 */
class BFVideoPayViewModel : ViewModel() {

    /** Whether the order offers the pay method [type] (FM_ALIPAY, FM_WEIXIN). */
    fun containsPayType(payBankList: List<PayBankEntity>?, type: String): Boolean =
        payBankList?.any { it.payMethodCode == type } == true

    /** Whether the app that pays by [type] is installed; an unknown method has none. */
    fun isPayAppInstalled(context: Context, type: String): Boolean = when (type) {
        "FM_WEIXIN" -> AppInstallChecker.isWeChatInstalled(context)
        "FM_ALIPAY" -> try {
            context.packageManager.getPackageInfo("com.eg.android.AlipayGphone", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        else -> false
    }

    /************************* the free lesson page's payments *************************/

    private val pendingTitle = MutableLiveData<String>()
    private val successDesc = MutableLiveData<String>()
    private val payment = MutableLiveData<PaymentEntity?>()
    private val error = MutableLiveData<Boolean>()
    private val finished = MutableLiveData<Boolean>()
    private var saleType = 0

    fun isWxInstalled(context: Context): Boolean = AppInstallChecker.isWeChatInstalled(context)

    /** The title the pay-success dialog will show, set when a payment starts. */
    fun pendingPayTitle(): MutableLiveData<String> = pendingTitle

    fun paySuccessTitle(): LiveData<String> = pendingTitle

    /** The number of the deposit or order being paid. */
    fun paySuccessDesc(): LiveData<String> = successDesc

    /** The checkout of a deposit: the advance payment dialog shows it. */
    fun paymentEntity(): LiveData<PaymentEntity?> = payment

    fun payError(): LiveData<Boolean> = error

    fun payFinished(): LiveData<Boolean> = finished

    /** The sale type (1 deposit, 2 full price) the next payment is for. */
    fun updateSaleType(type: Int) {
        saleType = type
    }

    /** Creates a deposit for the live and loads its checkout; a failure reports payError. */
    fun createDepositOrder(course: CourseEntity, liveId: String?, req: JsonObject) {
        req.addProperty("userId", UserManager.userId().value)
        req.addProperty("courseId", course.courseId)
        if (saleType > 0) req.addProperty("saleType", saleType)
        post("deposit/create", req, { error.value = true }) { data ->
            val depositNo = (data as? JSONObject)?.optString("depositNo").orEmpty()
            successDesc.value = depositNo
            loadCheckout(depositNo)
        }
    }

    /** Pays a deposit left unpaid: its checkout is loaded again. */
    fun payUnpaidDeposit(depositNo: String?) {
        successDesc.value = depositNo.orEmpty()
        loadCheckout(depositNo.orEmpty())
    }

    /**
     * Pays for goods: an order already made is paid again, else one is made; the mall's pay page
     * opens on it. Answers the order number, null when none could be made.
     */
    suspend fun payOrder(context: Context, orderNumber: String?, req: JsonObject): String? {
        val number = if (!orderNumber.isNullOrEmpty()) orderNumber else suspendCancellableCoroutine<String?> { cont ->
            req.addProperty("userId", UserManager.userId().value)
            if (saleType > 0) req.addProperty("saleType", saleType)
            post("order/create", req, { cont.resume(null) }) { data ->
                cont.resume((data as? JSONObject)?.optString("orderNumber"))
            }
        }
        if (!number.isNullOrEmpty()) {
            successDesc.value = number
            RouteNavigator.getInstance().build("/mall/AppPayActivity")
                .withString("orderId", number)
                .withBoolean("isFromVideoPage", true)
                .navigation(context)
        }
        return number
    }

    private fun loadCheckout(orderNumber: String) {
        RequestHelper.builder().apply {
            url(NetConfig.getApiBaseUrl() + "/userApi/trade/loadCheckout")
            param("orderNumber", orderNumber)
            param("termType", "mobileApp")
            param("extraInfo", "APP_LOAN")
        }.build().enqueue(object : ErrorToastCallback() {
            override fun onError(call: Call?, exception: Exception?, id: Int) {
                error.value = true
                finished.value = true
            }

            override fun onResponse(response: JSONObject?, id: Int) {
                val data = response?.optJSONObject("data")
                if (data != null) payment.value = JsonUtils.parseObject(data.toString(), PaymentEntity::class.java)
                else error.value = true
                finished.value = true
            }
        })
    }

    /** A request to the app's API with [req]'s fields; [onData] gets the answer's data when its code is 200. */
    private fun post(path: String, req: JsonObject, onFail: () -> Unit, onData: (Any) -> Unit) {
        RequestHelper.builder().apply {
            url(NetConfig.getZenvetiaApi(), "/joint/app/api/$path")
            for ((key, value) in req.entrySet()) param(key, if (value.isJsonPrimitive) value.asJsonPrimitive.asString else value.toString())
            prepare()
        }.build().enqueue(object : ErrorToastCallback() {
            override fun onError(call: Call?, exception: Exception?, id: Int) = onFail()

            override fun onResponse(response: JSONObject?, id: Int) {
                val data = response?.opt("data")
                if (response?.optInt("code") == 200 && data != null && data != JSONObject.NULL) onData(data) else onFail()
            }
        })
    }
}
