/*
 * Holds the dialog's coupon list and takes a coupon through MallRepository, reporting the outcome
 * as text in message.
 */
package com.zenvetia.mall.product

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.mall.MallRepository

import kotlinx.coroutines.launch

import app.res2.StringIds

/**
 * ClassName : CouponListViewModel
 *
 */
class CouponListViewModel constructor(
    private val repo: MallRepository
) : ViewModel() {
    var coupons = ArrayList<CouponDataObject>()
    val message = MutableLiveData("")

    fun receiveCoupon(coupon: CouponDataObject, onSuccess: () -> Unit) {
        viewModelScope.launch {
            // A coupon without an id is sent as 0. On success the coupon is marked taken (status
            // 1) before onSuccess runs, so the refreshed row already shows it. On failure, the
            // server's msgDetail is preferred over the stock text.
            val result: RespDataJsonObj = repo.receiveCoupon(coupon.couponId ?: 0)
            if (result.isSuccess()) {
                coupon.couponStatus = 1
                onSuccess()
                message.postValue(
                    AppRuntime.getInstance().getContext().getString(
                        StringIds.daily_get_sucess
                    )
                )
            } else {
                message.postValue(
                    result.msgDetail ?: AppRuntime.getInstance().getContext()
                        .getString(StringIds.daily_get_coupon_fail)
                )
            }
        }
    }
}
