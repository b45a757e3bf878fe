/*
 * Talks to RecordApi's record endpoints through two helpers that run in viewModelScope. load sends
 * a request and, when it succeeds with data, sets one LiveData. send reports only whether a write
 * succeeded, through a callback. Each public loader passes the caller's JSON body to one endpoint
 * and fills the matching LiveData. Most save methods call done only on success, while
 * deleteFoodRecord and saveWeightRecord pass the outcome on. saveWaterRecord differs: it is a
 * suspend function run by the caller, and it throws when the server does not report success.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.DefaultApiRetrofit
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.entity.DailyDataBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.DayEnergyBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.DayWeightBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.DietMealBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.HealthRecordEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.SportRecordsBean
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * A member's health record: the days that hold records, for the record calendar; and one day's
 * record (meals, sports, water and bowel movements, weight, energy), loaded and saved by the
 * record page. Every body carries memberId and recordTime.
 */
class HealthyRecordViewModel : ViewModel() {
    /**
     * Holds the record days from loadRecords. A response that is not a success sets nothing; a
     * success without data sets an empty list.
     */
    val recordList = MutableLiveData<List<HealthRecordEntity>>()
    val dietRecords = MutableLiveData<List<DietMealBean>>()
    val sportRecords = MutableLiveData<SportRecordsBean>()
    val dailyData = MutableLiveData<List<DailyDataBean>>()
    val energyData = MutableLiveData<DayEnergyBean>()
    val weightData = MutableLiveData<DayWeightBean>()

    /**
     * This is a getter, so each access calls DefaultApiRetrofit.create again.
     */
    private val api get() = DefaultApiRetrofit.create(RecordApi::class.java)

    /**
     * Sends only memberId, unlike the day loaders, whose bodies come from the caller.
     */
    fun loadRecords(memberId: Int) {
        viewModelScope.launch {
            try {
                val resp = api.recordDays(JsonObject().apply { addProperty("memberId", memberId) })
                if (resp.isSuccess()) recordList.value = resp.value ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Runs [request] and hands its data to [target] when it succeeds; a failure leaves the page as it is. */
    private fun <T> load(target: MutableLiveData<T>, request: suspend RecordApi.() -> RespDataJavaBean<T>) {
        viewModelScope.launch {
            try {
                val resp = api.request()
                // Neither a success without data nor data without success sets anything, so
                // observers keep the last value. For example, if a day's request returns success
                // with null data, the previous day's records stay on screen.
                resp.value?.takeIf { resp.isSuccess() }?.let { target.value = it }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /** Runs [request] and tells [done] whether it succeeded. */
    private fun send(done: (Boolean) -> Unit, request: suspend RecordApi.() -> RespDataJavaBean<*>) {
        viewModelScope.launch {
            val saved = try {
                // Only the success flag matters; any data in the response is dropped.
                api.request().isSuccess()
            } catch (e: Exception) {
                // An exception counts as a failure, so done still runs, with false.
                false
            }
            // done is called on the scope's main dispatcher, so it can touch views directly.
            done(saved)
        }
    }

    /**
     * The body is passed through unchanged; this class adds no field to it.
     */
    fun loadDietRecords(param: JsonObject) = load(dietRecords) { dietList(param) }
    fun loadSportRecords(param: JsonObject) = load(sportRecords) { sportRecords(param) }
    fun loadDailyData(param: JsonObject) = load(dailyData) { dailyList(param) }
    fun loadEnergy(param: JsonObject) = load(energyData) { dayEnergy(param) }
    fun loadWeight(param: JsonObject) = load(weightData) { weightDetail(param) }

    /** The chosen foods of one meal (dietType, foodList). */
    fun saveDiet(param: JsonObject, done: () -> Unit) = send({ if (it) done() }) { saveDiet(param) }
    /** The chosen sports (sportsList). */
    fun saveSports(param: JsonObject, done: () -> Unit) = send({ if (it) done() }) { saveSports(param) }
    /** One water (dailyType DRINK_WATER, drinkWater as a signed amount) or bowel movement (DEFECATION). */
    fun saveDailyRecord(param: JsonObject, done: () -> Unit) = send({ if (it) done() }) { saveDaily(param) }
    /** Takes back one bowel movement of the day. */
    fun reduceDefecation(param: JsonObject, done: () -> Unit) = send({ if (it) done() }) { reduceDefecation(param) }
    /** Deletes the food record whose id the body names. */
    fun deleteFoodRecord(param: JsonObject, done: (Boolean) -> Unit) = send(done) { deleteDiet(param) }
    /** The weight in kg with the time of day (timeRange AM or PM). */
    fun saveWeightRecord(param: JsonObject, done: (Boolean) -> Unit) = send(done) { saveWeight(param) }

    /**
     * Unlike the other saves, this one suspends in the caller's coroutine instead of launching its
     * own, so the caller chooses the scope and sees failures as exceptions.
     */
    suspend fun saveWaterRecord(memberId: Int, recordTime: String, amount: Int) {
        // Builds its own body. An amount of -200, for example, is sent as drinkWater -200 with
        // dailyType DRINK_WATER.
        val resp = api.saveDaily(JsonObject().apply {
            addProperty("memberId", memberId)
            addProperty("recordTime", recordTime)
            addProperty("dailyType", "DRINK_WATER")
            addProperty("drinkWater", amount)
        })
        // check throws IllegalStateException with this message when the response is not a success.
        // Network errors from saveDaily are not caught here and also reach the caller.
        check(resp.isSuccess()) { "Water record was not saved" }
    }

    /**
     * Every endpoint is a POST with a JSON body and the same gateway headers. The writes return
     * RespDataJavaBean<Any> because only their success flag is read.
     */
    interface RecordApi {
        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/record/days")
        suspend fun recordDays(@Body body: JsonObject): RespDataJavaBean<List<HealthRecordEntity>>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/diet/list")
        suspend fun dietList(@Body body: JsonObject): RespDataJavaBean<List<DietMealBean>>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/diet/save")
        suspend fun saveDiet(@Body body: JsonObject): RespDataJavaBean<Any>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/diet/delete")
        suspend fun deleteDiet(@Body body: JsonObject): RespDataJavaBean<Any>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/sport/records")
        suspend fun sportRecords(@Body body: JsonObject): RespDataJavaBean<SportRecordsBean>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/sport/save")
        suspend fun saveSports(@Body body: JsonObject): RespDataJavaBean<Any>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/daily/list")
        suspend fun dailyList(@Body body: JsonObject): RespDataJavaBean<List<DailyDataBean>>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/daily/save")
        suspend fun saveDaily(@Body body: JsonObject): RespDataJavaBean<Any>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/daily/reduce")
        suspend fun reduceDefecation(@Body body: JsonObject): RespDataJavaBean<Any>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/calory/day")
        suspend fun dayEnergy(@Body body: JsonObject): RespDataJavaBean<DayEnergyBean>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/weight/detail")
        suspend fun weightDetail(@Body body: JsonObject): RespDataJavaBean<DayWeightBean>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/weight/save")
        suspend fun saveWeight(@Body body: JsonObject): RespDataJavaBean<Any>
    }
}
