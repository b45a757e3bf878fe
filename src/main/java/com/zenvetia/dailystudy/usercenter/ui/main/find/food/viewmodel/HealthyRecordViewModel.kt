package com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.retrofit.DefaultApiRetrofit
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.HealthRecordEntity
import kotlinx.coroutines.launch
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** A member's health record: the days that hold records, for the record calendar. */
class HealthyRecordViewModel : ViewModel() {
    val recordList = MutableLiveData<List<HealthRecordEntity>>()

    private val api get() = DefaultApiRetrofit.create(RecordApi::class.java)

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

    interface RecordApi {
        @Headers("gateway:1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/dietitian/record/days")
        suspend fun recordDays(@Body body: JsonObject): RespDataJavaBean<List<HealthRecordEntity>>
    }
}
