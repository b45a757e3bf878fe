/*
 * Loads a day's energy target choices and saves one through CaloryApi, both keyed by memberId and
 * recordTime from params. loadCalories fills calorieList. saveCalory sends the value with its type
 * and reports the outcome on one of two LiveData: the saved CaloryBean on selectedCalory, or false
 * on submitResult. An observer therefore has to watch both to learn how a save ended.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.DefaultApiRetrofit
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.entity.CaloryBean
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * A member's energy target of a day: the recommended value and the member's own (DIY), the one in
 * use having enabled 0; saving one makes it the target.
 */
class EditEnergyViewModel : ViewModel() {
    val calorieList = MutableLiveData<List<CaloryBean>>()
    /** The target as saved. */
    val selectedCalory = MutableLiveData<CaloryBean>()
    /** False when saving failed. */
    val submitResult = MutableLiveData<Boolean>()

    private val api get() = DefaultApiRetrofit.create(CaloryApi::class.java)

    /**
     * Builds the body shared by both calls; saveCalory adds its two fields to it.
     */
    private fun params(memberId: Int, recordTime: String) = JsonObject().apply {
        addProperty("memberId", memberId)
        addProperty("recordTime", recordTime)
    }

    fun loadCalories(memberId: Int, recordTime: String) {
        viewModelScope.launch {
            try {
                val resp = api.list(params(memberId, recordTime))
                // A response that is not a success, or an exception, changes nothing and tells no
                // one.
                if (resp.isSuccess()) calorieList.value = resp.value ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun saveCalory(memberId: Int, value: Int, type: String, recordTime: String) {
        val body = params(memberId, recordTime).apply {
            addProperty("caloryValue", value)
            addProperty("caloryType", type)
        }
        viewModelScope.launch {
            val saved = try {
                // A success with no data counts as a failure, as does any exception, because both
                // leave saved null.
                api.save(body).takeIf { it.isSuccess() }?.value
            } catch (e: Exception) {
                null
            }
            if (saved != null) selectedCalory.value = saved else submitResult.value = false
        }
    }

    interface CaloryApi {
        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/calory/list")
        suspend fun list(@Body body: JsonObject): RespDataJavaBean<List<CaloryBean>>

        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/calory/save")
        suspend fun save(@Body body: JsonObject): RespDataJavaBean<CaloryBean>
    }
}
