/*
 * Requests each module of a member's week from its own WeeklyApi endpoint and sets the result on
 * that module's LiveData, so the four modules arrive and fail independently. All four go through
 * load, which launches in viewModelScope and writes only when the response is a success and
 * carries data. The caller builds the body.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.DefaultApiRetrofit
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.entity.WeeklyBibean
import com.zenvetia.dailystudy.usercenter.entity.WeeklyEnergyBean
import com.zenvetia.dailystudy.usercenter.entity.WeeklyWaterBean
import com.zenvetia.dailystudy.usercenter.entity.WeeklyWeightBean
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * A member's week of health records (memberId, startTime, endTime): weight and BMI, energy, water
 * and bowel movements, each module asked for and shown on its own.
 */
class HealthyWeeklyViewModel : ViewModel() {
    /**
     * These LiveData start empty and change only on a successful load, so an observer sees nothing
     * for a module whose request fails.
     */
    val weeklyWeightLiveData = MutableLiveData<WeeklyWeightBean>()
    val weeklyEnergyLiveData = MutableLiveData<WeeklyEnergyBean>()
    val weeklyWaterLiveData = MutableLiveData<WeeklyWaterBean>()
    val weeklyDefecationLiveData = MutableLiveData<WeeklyBibean>()

    /**
     * This is a getter, so each access calls DefaultApiRetrofit.create again.
     */
    private val api get() = DefaultApiRetrofit.create(WeeklyApi::class.java)

    private fun <T> load(target: MutableLiveData<T>, request: suspend WeeklyApi.() -> RespDataJavaBean<T>) {
        viewModelScope.launch {
            try {
                val resp = api.request()
                // A failure or null data leaves the previous value in place, so after switching
                // weeks a failed module can still show the old week.
                resp.value?.takeIf { resp.isSuccess() }?.let { target.value = it }
            } catch (e: Exception) {
                // Exceptions are only printed; the page is not told.
                e.printStackTrace()
            }
        }
    }

    /**
     * Each request sends the caller's body unchanged; nothing here adds or checks fields.
     */
    fun requestWeeklyWeight(body: JsonObject) = load(weeklyWeightLiveData) { weight(body) }
    fun requestWeeklyEnergy(body: JsonObject) = load(weeklyEnergyLiveData) { energy(body) }
    fun requestWeeklyWater(body: JsonObject) = load(weeklyWaterLiveData) { water(body) }
    fun requestWeeklyDefecation(body: JsonObject) = load(weeklyDefecationLiveData) { defecation(body) }

    interface WeeklyApi {
        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/weekly/weight")
        suspend fun weight(@Body body: JsonObject): RespDataJavaBean<WeeklyWeightBean>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/weekly/energy")
        suspend fun energy(@Body body: JsonObject): RespDataJavaBean<WeeklyEnergyBean>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/weekly/water")
        suspend fun water(@Body body: JsonObject): RespDataJavaBean<WeeklyWaterBean>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/weekly/defecation")
        suspend fun defecation(@Body body: JsonObject): RespDataJavaBean<WeeklyBibean>
    }
}
