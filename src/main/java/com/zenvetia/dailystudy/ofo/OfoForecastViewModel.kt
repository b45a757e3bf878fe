/*
 * Requests the forecast list from the gateway and turns the response into an ApiResult through
 * toListResult. An exception during the call is replaced by an error response carrying that
 * exception, so observers still get a result when the call throws.
 */
package com.zenvetia.dailystudy.ofo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network2.ZenvetiaService
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.utils.toListResult
import com.zenvetia.dailystudy.ofo.bean.OfoForecastBean
import kotlinx.coroutines.launch
import model.ApiResult
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The one-for-one forecast list: the service categories, each with its counselors. Each load
 * replaces the last result; an empty list is Empty, a failed request a Failure.
 */
class OfoForecastViewModel : ViewModel() {
    private val forecastList = MutableLiveData<ApiResult<List<OfoForecastBean>>>()

    fun getForecastList(): LiveData<ApiResult<List<OfoForecastBean>>> = forecastList

    fun loadForecastList() {
        viewModelScope.launch {
            val response = try {
                // The Retrofit service is created again on each load.
                ZenvetiaService.create(OfoApi::class.java).forecastList()
            } catch (e: Exception) {
                e.printStackTrace()
                // The error response keeps the exception and a fixed network-error message, so
                // toListResult can report it as a failure.
                RespDataJavaBeanError<List<OfoForecastBean>>("网络请求异常", e)
            }
            forecastList.value = response.toListResult()
        }
    }

    interface OfoApi {
        @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
        @POST("/joint/app/api/ka/serverList")
        suspend fun forecastList(): RespDataJavaBean<List<OfoForecastBean>>
    }
}
