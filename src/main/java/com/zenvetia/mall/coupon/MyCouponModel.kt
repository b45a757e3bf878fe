/*
 * Loads the user's coupons as two requests that run at the same time, one with couponType 1 and
 * one with couponType 2. Each returned coupon is tagged with reqStatus 1 or 2, and the result is
 * published as an ordered map through the coupons LiveData. getMyCouponsReq turns any exception
 * into an error response, so awaitAll always gets a value for both requests. MyCouponListAdapter
 * reads the reqStatus set here to pick a layout. loading is exposed to callers but is never
 * written in this class.
 */
package com.zenvetia.mall.coupon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime as CoreApplication
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.dailystudy.usercenter.ui.vip.VipApi
import com.zenvetia.mall.coupon.bean.MallCouponBean
import app.network2.ZenvetiaService as ServiceCreator
import app.res2.StringIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyCouponModel : ViewModel() {
    private val coupons = MutableLiveData<Map<String, List<MallCouponBean>>>()
    private val loading = MutableLiveData<Boolean>()

    fun getCoupons(): LiveData<Map<String, List<MallCouponBean>>> {
        return coupons
    }

    companion object {

    }

    fun getMyCoupons() {
        // Exceptions thrown in this block that are not caught go to the shared handler rather than
        // crashing.
        viewModelScope.launch(KotlinExt.getExceptionHandler()) {

            var paramsValid = JsonObject()
            paramsValid.addProperty("couponType", 1)
            paramsValid.addProperty("appId", AppConfig.getWxAppKeyRelease())
            var paramsNotValid = JsonObject()
            paramsNotValid.addProperty("couponType", 2)
            paramsNotValid.addProperty("appId", AppConfig.getWxAppKeyRelease())
            // 两个请求并发执行
            val validRequest = async { getMyCouponsReq(paramsValid) }
            val invalidRequest = async { getMyCouponsReq(paramsNotValid) }
            // 并发请求结果返回
            val list = arrayListOf(validRequest, invalidRequest).awaitAll()
            // Insertion order puts "Valid" before "notValid". A key is left out when its request
            // fails or returns nothing. For example, if the first request fails and the second
            // returns 3 coupons, the map holds only "notValid" with 3 entries.
            val map = LinkedHashMap<String, List<MallCouponBean>>()
            if (list[0].isSuccessDataNotNull() && !list[0].value.isNullOrEmpty()) {
                list[0].data!!.run {
                    // The beans are changed in place, so the tag travels with the same objects
                    // into the map.
                    this.forEach { it.reqStatus = 1 }
                    map.put("Valid", this)
                }

            }
            if (list[1].isSuccessDataNotNull() && !list[1].value.isNullOrEmpty()) {
                list[1].data!!.run {
                    this.forEach { it.reqStatus = 2 }
                    map.put("notValid", this)
                }
            }
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed. If
            // both requests yield nothing, an empty map is still published.
            coupons.value = map

        }
    }

    /**
     * On any exception it logs the stack trace and returns an error response that carries the
     * network-error string and the exception.
     */
    private suspend fun getMyCouponsReq(params: JsonObject): RespDataJavaBean<List<MallCouponBean>> {
        return withContext(Dispatchers.IO) {
            try {
                ServiceCreator.create(VipApi::class.java).getMyCoupons(params)
            } catch (e: Exception) {
                e.printStackTrace()
                RespDataJavaBeanError(CoreApplication.getInstance().getAppContext().getString(StringIds.daily_netowrk_error), e)
            }
        }
    }

    /**
     * Returns the mutable instance itself, so callers can also write to it.
     */
    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }
}
