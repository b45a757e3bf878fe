/*
 * Every call goes through request(), which runs on the IO dispatcher and answers an error bean
 * instead of throwing. loadVipInfo and loadCoupons fire and forget, posting only successful data
 * to their LiveData. claimCoupons and checkPayResult suspend and hand the bean back to the caller.
 * createOrder posts either the payment parameters or the error text; the orderNo in those
 * parameters is what checkPayResult later asks about.
 */
package com.zenvetia.dailystudy.usercenter.ui.vip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService as ServiceCreator
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipCouponBean
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipCouponWrapBean
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipInfo
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipOrderReq
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipPayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One member type's page: its products, its coupons and the order that pays for a product. */
class VipFragmentViewModel : ViewModel() {
    /**
     * Made on the first request and reused after.
     */
    private val api: VipApi by lazy { ServiceCreator.create(VipApi::class.java) }

    /**
     * A failed load leaves the previous value in place.
     */
    val vipInfoLiveData = MutableLiveData<VipInfo>()
    val couponWrapLiveData = MutableLiveData<VipCouponWrapBean>()
    /** The created order's payment parameters, for the pay SDK. */
    val payResultLiveData = MutableLiveData<VipPayBean>()
    /**
     * Nullable because the error bean's text may be null.
     */
    val payErrorLiveData = MutableLiveData<String?>()

    fun getVipInfoLiveData(): LiveData<VipInfo> = vipInfoLiveData

    fun loadVipInfo(memberType: Int) {
        viewModelScope.launch {
            val result = request { getVipInfo(memberTypeBody(memberType)) }
            // The data is taken only when isSuccessDataNotNull holds.
            if (result.isSuccessDataNotNull) vipInfoLiveData.value = result.data!!
        }
    }

    fun loadCoupons(memberType: Int) {
        viewModelScope.launch {
            val result = request { getVipCoupons(memberTypeBody(memberType)) }
            if (result.isSuccessDataNotNull) couponWrapLiveData.value = result.data!!
        }
    }

    suspend fun claimCoupons(memberType: Int, coupons: Set<VipCouponBean>): RespDataJavaBean<String> {
        val body = memberTypeBody(memberType)
        // Example: coupons 11 and 12 for type 1 give {"memberType":1,"couponIds":[11,12]}; an
        // empty set sends an empty array.
        body.add("couponIds", JsonArray().apply { coupons.forEach { add(it.couponId) } })
        return request { claimCoupons(body) }
    }

    fun createOrder(productSkuId: Int) {
        viewModelScope.launch {
            val result = request { createOrder(VipOrderReq.create(productSkuId)) }
            // Each result fires exactly one of the two LiveData.
            if (result.isSuccessDataNotNull) payResultLiveData.value = result.data!!
            else payErrorLiveData.value = result.error
        }
    }

    /**
     * Called after payment; the caller reads the Boolean to decide whether the order is paid.
     */
    suspend fun checkPayResult(orderNo: String): RespDataJavaBean<Boolean> =
        request { checkPayResult(JsonObject().apply { addProperty("orderNo", orderNo) }) }

    private fun memberTypeBody(memberType: Int) = JsonObject().apply { addProperty("memberType", memberType) }

    /** A failed request answers an error bean rather than throwing. */
    private suspend fun <T> request(call: suspend VipApi.() -> RespDataJavaBean<T>): RespDataJavaBean<T> =
        withContext(Dispatchers.IO) {
            try {
                // The lambda runs with api as its receiver, so callers write getVipInfo(...)
                // directly.
                api.call()
            } catch (e: Exception) {
                // A null message becomes an empty string; the exception stays in the bean.
                RespDataJavaBeanError(e.message ?: "", e)
            }
        }
}
