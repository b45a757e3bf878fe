/*
 * Posts to two server endpoints through BmiApi and passes the results to the page through
 * LiveData. loadBmiRecords fills bmiRecordList and calculateBmi fills bmiResult; a thrown
 * exception in either is reported on bmiError. Each request runs in viewModelScope, so it is
 * cancelled when the view model is cleared, and its result is set on the main thread.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.DefaultApiRetrofit
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal.bean.BMIData
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The health calculator's page: a member's BMI records, and a BMI (type 0) or basal metabolic rate
 * (type 1) worked out by the server from the entered figures, kept as a record when save is 1.
 */
class HealthyCalFragViewModel : ViewModel() {
    val bmiRecordList = MutableLiveData<List<BMIData>>()
    val bmiResult = MutableLiveData<BMIData>()
    /** The message of a calculation or a record load that failed. */
    val bmiError = MutableLiveData<String>()

    /**
     * This is a getter, so each access calls DefaultApiRetrofit.create again.
     */
    private val api get() = DefaultApiRetrofit.create(BmiApi::class.java)

    fun loadBmiRecords(memberId: Int) {
        viewModelScope.launch {
            try {
                val resp = api.records(JsonObject().apply { addProperty("memberId", memberId) })
                // A response that is not a success sets nothing, not even bmiError. A success with
                // no data shows an empty list.
                if (resp.isSuccess()) bmiRecordList.value = resp.value ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
                bmiError.value = e.message ?: ""
            }
        }
    }

    fun calculateBmi(data: BMIData) {
        // Gson serializes the whole BMIData into the body by its field names, so the request
        // fields follow that class.
        val body = Gson().toJsonTree(data).asJsonObject
        viewModelScope.launch {
            try {
                val resp = api.calculate(body)
                val result = resp.value
                if (resp.isSuccess() && result != null) bmiResult.value = result else bmiError.value = resp.msg ?: ""
            } catch (e: Exception) {
                bmiError.value = e.message ?: ""
            }
        }
    }

    interface BmiApi {
        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/member/bmi/records")
        suspend fun records(@Body body: JsonObject): RespDataJavaBean<List<BMIData>>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/member/bmi/calculate")
        suspend fun calculate(@Body body: JsonObject): RespDataJavaBean<BMIData>
    }
}
