package com.zenvetia.dailystudy.usercenter.order

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.pay.PayCallback
import com.zenvetia.core.utils.pay.PayManager
import com.zenvetia.core.utils.pay.PayReqParam
import com.zenvetia.dailystudy.usercenter.order.entity.CustomerInfo
import com.zenvetia.dailystudy.usercenter.order.entity.OrderDetailBean
import com.zenvetia.mall.MallApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The mall order endpoints behind the order page's actions and its customer-service dialog. */
interface MallOrderApi {
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/mall/api/order/confirmReceive")
    suspend fun confirmReceive(@Body body: JsonObject): RespDataJavaBean<Boolean>

    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/mall/api/order/cancel")
    suspend fun cancelOrder(@Body body: JsonObject): RespDataJavaBean<Boolean>

    /** Body: the order being placed (its goods, couponId); the answer is the coupons it may use (the code names no path: this one is the project's). */
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/mall/api/order/coupons")
    suspend fun orderCoupons(@Body body: JsonObject): RespDataJavaBean<List<OrderDetailBean.CouponBean>>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/mall/api/customer/info")
    suspend fun customerInfo(@Body body: JsonObject): RespDataJavaBean<CustomerInfo>
}

/** A mall order's actions: confirm receipt, cancel, pay, buy again; and the customer-service contact. */
class OrderViewModel : ViewModel() {

    fun requestConfirmReceive(orderNo: String, onDone: () -> Unit) =
        orderAction(onDone) { confirmReceive(orderBody(orderNo)) }

    fun requestCancelOrder(orderNo: String, onDone: () -> Unit) =
        orderAction(onDone) { cancelOrder(orderBody(orderNo)) }

    /** Hands the order to the payment service; onDone runs once it answers, whatever the outcome. */
    fun requestPay(activity: Activity, orderNo: String, onDone: () -> Unit) {
        val param = PayReqParam.create(activity, "FM_WEIXIN").apply { orderNumber = orderNo }
        PayManager().pay(activity, param, object : PayCallback {
            override fun onSuccess() = onDone()

            override fun onError(errorDesc: String?) {
                ToastUtils.show(activity, errorDesc)
                onDone()
            }

            override fun onCancel() = onDone()
        })
    }

    /** Puts the products back in the cart; onAdded runs only when the cart took them. */
    fun requestAddCart(products: JsonArray, onAdded: () -> Unit) {
        viewModelScope.launch {
            val added = withContext(Dispatchers.IO) {
                runCatching {
                    JSONObject(ZenvetiaService.create(MallApi::class.java).addCart(products).string()).optInt("code") == 200
                }.getOrDefault(false)
            }
            if (added) onAdded()
        }
    }

    fun loadCustomerInfo(onLoaded: (CustomerInfo) -> Unit) {
        viewModelScope.launch {
            val body = JsonObject().apply { addProperty("brandId", AppPreferences.getApiMallBrandId().get()) }
            val resp = request { customerInfo(body) }
            resp?.data?.let(onLoaded)
        }
    }

    private fun orderBody(orderNo: String) = JsonObject().apply {
        addProperty("userId", UserManager.getInstance().getUserId())
        addProperty("orderNo", orderNo)
    }

    /** onDone runs only when the server accepted the action. */
    private fun orderAction(onDone: () -> Unit, call: suspend MallOrderApi.() -> RespDataJavaBean<Boolean>) {
        viewModelScope.launch {
            val resp = request(call)
            if (resp != null && resp.isSuccess) onDone() else ToastUtils.showMessage(resp?.error)
        }
    }

    private suspend fun <T> request(call: suspend MallOrderApi.() -> RespDataJavaBean<T>): RespDataJavaBean<T>? =
        withContext(Dispatchers.IO) {
            runCatching { ZenvetiaService.create(MallOrderApi::class.java).call() }.getOrNull()
        }
}
