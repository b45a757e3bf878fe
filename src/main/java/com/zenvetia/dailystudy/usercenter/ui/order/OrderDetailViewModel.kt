/*
 * Loads one order's detail for the detail screen and publishes it, with its after-sale settings,
 * through LiveData. loadOrderDetail posts the detail and then starts fetchAfterSaleConfig. When
 * the server returns true, that call starts fetchAppealUrl, and afterSaleUrl reads the result of
 * this chain. Coupon loading is a separate request that fills coupons. Exceptions become error
 * responses or null, so a failed request leaves the earlier values unchanged.
 */
package com.zenvetia.dailystudy.usercenter.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.dailystudy.usercenter.order.MallOrderApi
import com.zenvetia.dailystudy.usercenter.order.entity.OrderDetailBean
import com.zenvetia.dailystudy.usercenter.ui.myorder.MyOrderApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService as ApiServiceFactory
import app.res2.StringIds
import app.userinfo.UserManager

class OrderDetailViewModel : ViewModel() {

    private val _orderDetail = MutableLiveData<MyOrderDetailEntity>()
    val orderDetail: LiveData<MyOrderDetailEntity> get() = _orderDetail
    /**
     * Starts as an empty string and changes only after the after-sale flag comes back true and the
     * appeal request succeeds; the server may also set it to null.
     */
    val appealUrl = MutableLiveData<String?>("")
    val afterSaleConfig = MutableLiveData<Boolean>(false)

    // Uses the configured appeal URL when after-sale is enabled, otherwise the generic after-sale page.
    val afterSaleUrl: String? get() {
        // While the flag is false or not yet loaded the fallback is used; with no detail loaded
        // yet the template writes the text null in place of subOrderNo.
        return if (afterSaleConfig.value == true) appealUrl.value
        else "http://cs.vendor.example/index.html#/aftersale/lanuch/${orderDetail.value?.subOrderNo}"
    }

    /**
     * Built on first use and shared by the detail, after-sale config and appeal requests.
     */
    private val api: MyOrderApi by lazy { ApiServiceFactory.create(MyOrderApi::class.java) }

    /** The coupons the order being placed may use, as the coupon sheet lists them; none when the request fails. */
    val coupons = MutableLiveData<List<OrderDetailBean.CouponBean>>()

    /** Asks for the coupons of the order described by [order] (its goods and the coupon in use, couponId). */
    fun loadCoupons(order: JsonObject) {
        viewModelScope.launch {
            val resp = try {
                // A new MallOrderApi is created on each call, unlike api.
                ApiServiceFactory.create(MallOrderApi::class.java).orderCoupons(order)
            } catch (e: Exception) {
                null
            }
            // A thrown exception and a response without data both reset the sheet to an empty
            // list.
            coupons.value = resp?.data ?: emptyList()
        }
    }

    /**
     * The request is keyed by the signed-in user id and the order number; only a successful
     * response with data changes afterSaleConfig, so a failure keeps the last value.
     */
    private fun fetchAfterSaleConfig(order: MyOrderDetailEntity) {
        viewModelScope.launch {
            val params = JsonObject().apply {
                addProperty("userId", UserManager.userId().get())
                addProperty("orderNo", order.orderNo)
            }
            val resp = try {
                api.afterSaleConfig(params)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError(
                    AppRuntime.getInstance().getContext().getString(StringIds.daily_netowrk_error), e
                )
            }
            if (resp.isSuccessDataNotNull) {
                afterSaleConfig.value = resp.value ?: false
                // Only a true flag starts the appeal URL request; false or null stops the chain
                // here.
                if (resp.value ?: false) fetchAppealUrl(order)
            }
        }
    }

    private fun fetchAppealUrl(order: MyOrderDetailEntity) {
        viewModelScope.launch {
            val resp = try {
                // An order with no sub-order number is sent as an empty string.
                api.appealUrl(
                    order.subOrderNo ?: "",
                    UserManager.accountId().get()
                )
            } catch (e: Exception) {
                RespDataJavaBeanError(
                    AppRuntime.getInstance().getContext().getString(StringIds.daily_netowrk_error), e
                )
            }
            // On failure appealUrl keeps its value, so with the flag true afterSaleUrl still
            // returns the initial empty string.
            if (resp.isSuccessDataNotNull) {
                appealUrl.value = resp.value?.appealUrl
            }
        }
    }

    /**
     * Runs on the IO dispatcher and turns any exception into an error response that carries the
     * network error text, so callers only need to check isSuccessDataNotNull.
     */
    private suspend fun requestOrderDetail(params: JsonObject): RespDataJavaBean<MyOrderDetailEntity> = withContext(Dispatchers.IO) {
        try {
            api.orderDetail(params)
        } catch (e: Exception) {
            RespDataJavaBeanError(AppRuntime.getInstance().getContext().getString(StringIds.daily_netowrk_error), e)
        }
    }

    /**
     * A failed request leaves orderDetail unchanged and skips the after-sale requests.
     */
    fun loadOrderDetail(orderNo: String) {
        viewModelScope.launch {
            val params = JsonObject().apply {
                addProperty("channelCode", AppConfig.appDailyStudyKey)
                addProperty("orderNo", orderNo)
                addProperty("channelAppId", AppConfig.appSource)
            }
            val resp = requestOrderDetail(params)
            if (resp.isSuccessDataNotNull) {
                _orderDetail.value = resp.value
                // The after-sale chain starts only after the detail is posted, so the fallback in
                // afterSaleUrl can read subOrderNo.
                resp.value?.let { fetchAfterSaleConfig(it) }
            }
        }
    }
}
