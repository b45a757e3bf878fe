package com.zenvetia.course.studypunch

import com.zenvetia.calligraphy.net.retrofit.bean.RespJsonObj
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 学习打卡接口: the learner's punch plan (daily target in seconds, reminder "HH:mm"), today's
 * punch result, the share card's background, and the report that the result popup was shown.
 */
interface StudyPunchApi {

    @Headers("common_params: version_info")
    @POST("studyPunch/getPunchSetting")
    suspend fun getPunchSetting(@Body param: JSONObject): RespJsonObj

    @Headers("common_params: version_info")
    @POST("studyPunch/savePunchSetting")
    suspend fun savePunchSetting(@Body param: JSONObject): RespJsonObj

    @Headers("common_params: version_info")
    @POST("studyPunch/getPunchResult")
    suspend fun getPunchResult(@Body param: JSONObject): RespJsonObj

    @Headers("common_params: version_info")
    @POST("studyPunch/getSignBackground")
    suspend fun getSignBackground(@Body param: JSONObject): RespJsonObj

    @Headers("common_params: version_info")
    @POST("studyPunch/reportPunchShown")
    suspend fun reportPunchShown(@Body param: JSONObject): RespJsonObj
}
