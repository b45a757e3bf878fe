/*
 * Fetches a page of selected topics through the FoodService client and exposes it as read-only
 * LiveData. loadSelectTopicList builds a JSON request body from the user id and the page number.
 * It then runs the call in viewModelScope, which cancels it when the ViewModel is cleared. Every
 * completed call posts a HotTopicBean: the response value on success, or an empty bean with a
 * toast on a failed response or an exception.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.entity.HotTopicBean
import com.zenvetia.dailystudy.usercenter.ui.main.mine.FoodService
import com.zenvetia.dailystudy.usercenter.utils.AppContext
import app.common.ToastUtils
import app.common.UserUtils
import app.retrofit.DefaultApiRetrofit
import kotlinx.coroutines.launch

class TopicListViewModel : ViewModel() {

    val api = DefaultApiRetrofit.create5(FoodService::class.java)

    /**
     * Kept private and mutable. getHotTopic exposes it as LiveData, so only this class posts
     * values.
     */
    private val hotTopic = MutableLiveData<HotTopicBean>()

    fun getHotTopic(): LiveData<HotTopicBean> {
        return hotTopic
    }

    /**
     * 加载精选话题列表
     */
    fun loadSelectTopicList(page: Int) {
        val requestParams = JsonObject()
        requestParams.addProperty("skuType", "")
        // The user id is read on every call.
        requestParams.addProperty("userId", UserUtils.getUserId(AppContext.application))
        requestParams.addProperty("page", page)
        requestParams.addProperty("pageSize", "10")
        // Runs on the main thread, where the toasts can show; the suspending request leaves it.
        viewModelScope.launch {
            try {
                val result: RespDataJavaBean<*> =
                    api.getSelectTopicList(requestParams)
                // The cast throws if the value has another type, and the catch below then takes
                // the empty-bean path.
                if (result.isSuccessDataNotNull) {
                    hotTopic.postValue(result.value as HotTopicBean)
                } else {
                    // Observers get an update on failure too, not only on success.
                    hotTopic.postValue(HotTopicBean())
                    ToastUtils.showToast(AppContext.application, result.msg)
                }
            } catch (e: Exception) {
                hotTopic.postValue(HotTopicBean())
                // Uses toString when the exception has no message, so the toast text is never
                // null.
                ToastUtils.showToast(AppContext.application, e.message ?: e.toString())
            }
        }
    }


}
