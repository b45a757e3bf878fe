/*
 * Fetches one order's status for the current user and brand and exposes it as read-only LiveData.
 * loadOrderDetail builds the request on the IO dispatcher and creates the OrderService through
 * ZenvetiaService. It posts the value only when the response reports success, so observers
 * otherwise keep their last status.
 */
package com.zenvetia.dailystudy.usercenter.order

import app.userinfo.AppPreferences
import app.userinfo.UserManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService
import com.google.gson.JsonObject
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean
import com.zenvetia.dailystudy.usercenter.ui.main.mine.OrderService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrderStatusViewModel : ViewModel() {
    private val _orderStatusLiveData = MutableLiveData<OrderStatusBean>()
    val orderStatusLiveData: LiveData<OrderStatusBean>
        get() = _orderStatusLiveData

    fun loadOrderDetail(orderNo: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            // The body carries the logged-in user id, the stored brand id and the given orderNo,
            // and a null orderNo is added as a JSON null.
            val jsonObject = JsonObject().apply {
                addProperty("userId", UserManager.getInstance().getUserId())
                addProperty("brandId", AppPreferences.getInstance().getBrandId())
                addProperty("orderNo", orderNo)
            }
            try {
                ZenvetiaService.create(OrderService::class.java).getOrderDetail(jsonObject)?.let { response ->
                    if (response.isSuccess) {
                        _orderStatusLiveData.postValue(response.value)
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
