package com.zenvetia.dailystudy.usercenter.ui.psychology

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The psychology tab's albums: a page of one kind ("sound" or "muse"), and an album's chapters. */
interface PsychologyApi {
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/psychology/course/list")
    suspend fun courseList(@Body params: JsonObject): RespDataJavaBean<VoiceEntity>

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/psychology/course/detailList")
    suspend fun courseDetailList(@Body params: JsonObject): RespDataJavaBean<List<MuseDetailList>>
}
