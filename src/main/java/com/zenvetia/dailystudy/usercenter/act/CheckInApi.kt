/*
 * Declares Retrofit suspend endpoints for check-in activities: listing them, signing in, fetching
 * one activity's detail and joining a chat group. Each takes a Gson JsonObject as the POST body
 * and returns a RespDataJavaBean wrapping the typed payload.
 */
package com.zenvetia.dailystudy.usercenter.act

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.act.bean.CheckInActInfoBean
import com.zenvetia.dailystudy.usercenter.entity.RecommendActInfoBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface CheckInApi {

    /**
     * All four endpoints declare the same three static headers.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_header:app_brandid")
    @POST("/small/siteApi/checkIn/activityList")
    suspend fun getCheckInActivityList(@Body params: JsonObject): RespDataJavaBean<List<CheckInActInfoBean>>

    @Headers("gateway: 1", "Unsafe: True", "common_header:app_brandid")
    @POST("/live/api/imGroupUser/joinGroup")
    suspend fun joinGroup(@Body params: JsonObject): RespDataJavaBean<String>

    @Headers("gateway: 1", "Unsafe: True", "common_header:app_brandid")
    @POST("/small/siteApi/activity/sign")
    suspend fun signIn(@Body params: JsonObject): RespDataJavaBean<Boolean>

    /**
     * The detail payload is a RecommendActInfoBean, not the list's CheckInActInfoBean.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_header:app_brandid")
    @POST("/small/siteApi/activity/detail")
    suspend fun getActivityDetail(@Body params: JsonObject): RespDataJavaBean<RecommendActInfoBean>
}
