package com.zenvetia.dailystudy.usercenter.ui.myorder

import android.app.Activity
import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ToastUtils
import app.network2.ZenvetiaService
import app.res2.StringIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import kotlinx.coroutines.launch

/**
 * The my-orders screen's data: the unpaid and paid course orders, cancelling one, and the
 * countdown of the unpaid-order dialog (seconds left).
 */
class MyOrderListViewModel : ViewModel() {

    private val api: MyOrderApi by lazy { ZenvetiaService.create(MyOrderApi::class.java) }

    private val orderList = MutableLiveData<MyOrderListData?>()

    private val countdown = MutableLiveData<Long>()

    private var timer: CountDownTimer? = null

    fun getOrderList(): LiveData<MyOrderListData?> = orderList

    fun countdown(): LiveData<Long> = countdown

    /** Loads both lists; a failed request posts null, which the tabs show as empty. */
    fun loadData() {
        viewModelScope.launch {
            val params = JsonObject().apply {
                addProperty("userId", UserManager.userId().get())
                addProperty("channelCode", AppConfig.appDailyStudyKey)
                addProperty("channelAppId", AppConfig.appSource)
            }
            val resp = runCatching { api.orderList(params) }.getOrNull()
            orderList.value = if (resp != null && resp.isSuccess()) resp.value else null
        }
    }

    suspend fun cancelOrder(activity: Activity, orderNo: String) {
        cancel(activity) { api.cancelOrder(orderParams(orderNo)) }
    }

    suspend fun cancelDeposit(activity: Activity, orderNo: String) {
        cancel(activity) { api.cancelDeposit(orderParams(orderNo)) }
    }

    private fun orderParams(orderNo: String) = JsonObject().apply {
        addProperty("userId", UserManager.userId().get())
        addProperty("orderNo", orderNo)
    }

    /** A cancelled order reloads the lists; a refusal shows the server's message. */
    private suspend fun cancel(activity: Activity, request: suspend () -> RespDataJavaBean<Boolean>) {
        val resp = runCatching { request() }.getOrNull()
        if (resp != null && resp.isSuccess()) {
            loadData()
        } else {
            ToastUtils.showShort(activity, resp?.error ?: activity.getString(StringIds.daily_netowrk_error))
        }
    }

    /** Counts down from seconds to 0, a tick a second; a count of 0 or less posts 0 at once. */
    fun startCountdown(seconds: Long) {
        timer?.cancel()
        if (seconds <= 0) {
            countdown.value = 0
            return
        }
        countdown.value = seconds
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countdown.value = (millisUntilFinished + 999) / 1000
            }

            override fun onFinish() {
                countdown.value = 0
            }
        }.start()
    }

    override fun onCleared() {
        timer?.cancel()
    }
}
