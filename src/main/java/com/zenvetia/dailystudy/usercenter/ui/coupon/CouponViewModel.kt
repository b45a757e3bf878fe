/*
 * Loads the coupon list off the main thread and exposes it as read-only LiveData. loadCoupons runs
 * in viewModelScope, so the request is cancelled when the view model is cleared.
 * requestCouponResponse makes the call on the IO dispatcher and turns any exception into an error
 * response instead of throwing.
 */
package com.zenvetia.dailystudy.usercenter.ui.coupon

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataInnerJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataInnerJavaBeanError
import com.zenvetia.mall.entity.UsableCoupons
import app.network2.ZenvetiaService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CouponViewModel(
    application: Application
): AndroidViewModel(application) {
    private val coupons = MutableLiveData<List<UsableCoupons>>()

    fun getCoupons(): LiveData<List<UsableCoupons>> = coupons

    fun loadCoupons() {
        viewModelScope.launch {
            val response = requestCouponResponse()
            val couponList = response.value
            // A successful response carrying a list replaces the current value. On failure, an
            // empty list is posted only if nothing is held yet, so a failed reload keeps the
            // earlier list, while a first failure still lets the screen show its empty view.
            if (response.isSuccess() && couponList != null) {
                coupons.postValue(couponList)
            } else if (coupons.value.isNullOrEmpty()) {
                coupons.postValue(ArrayList())
            }
        }
    }

    private suspend fun requestCouponResponse(): RespDataInnerJavaBean<List<UsableCoupons>> {
        return withContext(Dispatchers.IO) {
            try {
                ZenvetiaService.create(CouponApi::class.java).fetchCoupons(JsonObject())
            } catch (exception: Exception) {
                val defaultMessage = AppRuntime.getInstance().getAppContext()
                    .getString(com.zenvetia.app.R.string.daily_netowrk_error)
                RespDataInnerJavaBeanError(defaultMessage, exception)
            }
        }
    }
}
