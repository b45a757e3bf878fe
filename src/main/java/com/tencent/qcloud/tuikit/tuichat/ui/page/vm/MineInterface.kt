/*
 * Declares Retrofit suspend endpoints for greeting info, group name cards and config, NPS surveys,
 * quick replies, site lookup by IM group, course recommendation, live reminders and share info.
 * Most endpoints take a Gson JsonObject body and return their result wrapped in RespDataJavaBean.
 * Every method carries a gateway header plus a common_params or common_header entry, and each must
 * be called from a coroutine.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.page.vm

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.bean.NpsEntity
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.HelloInfoBean
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MineInterface {
    /**
     * Retrofit splits each header at the first colon and trims the value, so
     * "common_params:userId" here and "common_params: userId" elsewhere send the same value.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/small/siteApi/findFriend/helloInfo")
    suspend fun getHelloInfo(@Body body: JsonObject): RespDataJavaBean<HelloInfoBean>

    /**
     * Declares no return type, so the caller gets nothing back on success, and a non-2xx status
     * makes the call throw.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/api/imGroupUser/updateUserNameCard")
    suspend fun updateUserNameCard(@Body body: JsonObject)

    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/live/tencentApi/imGroup/getGroupConfig")
    suspend fun getGroupConfig(@Body body: JsonObject): RespDataJavaBean<List<AdvertiseDataObject>>

    @Headers("gateway: 1", "Unsafe: True", "common_header:app_brandid")
    @POST("/stApi/sartreApp/nps/list")
    suspend fun reqNpsData(@Body body: JsonObject): RespDataJavaBean<NpsEntity>

    @Headers("gateway: 1", "Unsafe: True", "common_header:app_brandid")
    @POST("/stApi/sartreApp/nps/save")
    suspend fun saveNps(@Body body: JsonObject): RespDataJavaBean<Boolean>

    /**
     * The code query is fixed in the path, so this call takes no arguments.
     */
    @GET("/joint/app/api/publicCourse/selectByCode?code=helloInfo")
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    suspend fun getQuickReply(): RespDataJavaBean<List<String>>


    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/api/imGroup/findSiteIdByImGroupId")
    suspend fun findSiteIdByImGroupId(@Body body: JsonObject): RespDataJavaBean<Int>

    /**
     * The parameter is named siteId but is sent as the skuId query parameter.
     */
    @GET("/joint/recommendCourse/groupRecommendCourse")
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    suspend fun groupRecommendCourse(@Query("skuId") siteId: Int): RespDataJavaBean<GroupRecommendCourseDataObject>


    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/small/site/living/remind")
    suspend fun livingRemind(@Body body: JsonObject): RespDataJavaBean<LivingRemindBean>

    /**
     * Declares org.json's JSONObject as its result type, unlike the Gson JsonObject used for the
     * request bodies.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/small/siteApi/activity/shareInfo")
    suspend fun getShareInfo(@Body body: JsonObject): RespDataJavaBean<JSONObject>
}
