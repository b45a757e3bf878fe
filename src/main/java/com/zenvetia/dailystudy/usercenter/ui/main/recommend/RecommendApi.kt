/*
 * Declares the Retrofit service behind the recommend page: loading tool models for a user,
 * check-in activity banners and home columns, and saving a tool update. Each call is a suspend
 * function that returns its payload inside RespDataJavaBean, so callers must invoke it from a
 * coroutine. Every endpoint sends the same fixed gateway header set, varying only in its
 * common_params value.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.recommend

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.mmkv.bean.ToolServiceEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.HomeCheckInBannerDataObject
import com.zenvetia.dailystudy.usercenter.ui.main.find.HomeColumnDataObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface RecommendApi {

    /**
     * The user id goes in the query string; the response is the full tool list for that user.
     */
    @GET("/stApi/sartreApp/community/tool/selectAllToolMolde")
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    suspend fun selectAllToolModels(@Query("userId") userId: Int): RespDataJavaBean<List<ToolServiceEntity>>

    /**
     * Unlike the other endpoints, common_params lists userId as well as painting; the filter
     * values travel in the JSON body.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params: userId,painting")
    @POST("/small/siteApi/checkIn/activityList")
    suspend fun fetchCheckInActivities(@Body requestBody: JsonObject): RespDataJavaBean<List<HomeCheckInBannerDataObject>>

    /**
     * Takes no parameters, and its payload is nullable, so callers must handle a response with no
     * column data.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/column/listInfo")
    suspend fun fetchHomeColumns(): RespDataJavaBean<HomeColumnDataObject?>

    /**
     * The body is nullable; the Boolean payload reports the save result.
     */
    @POST("/stApi/sartreApp/community/tool/saveToolUpdate")
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    suspend fun saveToolUpdate(@Body requestBody: JsonObject?): RespDataJavaBean<Boolean>
}
