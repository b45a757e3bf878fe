package com.zenvetia.course.ui.video.fragvideo.api

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJsonObj
import com.zenvetia.course.ui.video.fragvideo.entity.FragShortVideoEntity
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * The replay page's services: the user's gold and class time, the lesson's short videos, a video
 * exercise's answer, and the live room's gifts.
 */
interface RetrofitServices {

    @Headers("common_params: version_info")
    @POST("login/gold/queryGoldAmount")
    suspend fun getUserInfo(@Body param: JSONObject): RespJsonObj

    @Headers("common_params: version_info")
    @POST("fragment/getVideoQuestionInfoByUnitId")
    suspend fun loadShortVideoList(@Body param: JsonObject): RespJavaBean<List<FragShortVideoEntity>>

    @Headers("common_params: version_info")
    @POST("fragment/submitVideoExercise")
    suspend fun submitExercise(@Body param: JSONObject): RespJsonObj

    @Headers("common_params: version_info")
    @POST("gift/getLiveGiftList")
    suspend fun getGiftList(@Body param: JSONObject): RespJsonObj

    @Headers("common_params: version_info")
    @POST("gift/sendGift")
    suspend fun sendGift(@Body param: JSONObject): RespJsonObj
}
