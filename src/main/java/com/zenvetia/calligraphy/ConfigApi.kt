/*
 * Declares the Retrofit service for configuration, IM account, SKU, order type, user, VIP and
 * server-time requests; each suspend method sends one HTTP request and returns the parsed response
 * envelope. Most methods attach fixed gateway headers. getTypeByUserId takes no arguments and only
 * names userId in a common_params header. getSystemTime uses an absolute URL, so Retrofit ignores
 * the base URL for that call.
 */
package com.zenvetia.calligraphy

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.user.DailyUserInfo
import com.zenvetia.calligraphy.user.ImUserInfo
import com.zenvetia.calligraphy.user.UserVipWrap
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * getDailyUserId fills its {replace} segment with encoded = true, so the slashes in the default
 * path are sent as they are. The default is evaluated at each call from AppConfig.isSiteApp(); for
 * example, a site app requests /userApi/uc/bfUser/login/getByUserId.
 */
interface ConfigApi {
    /**
     * 获取通用基础配置信息
     * */
    @Headers("gateway:1", "Unsafe: True")
    @POST("/stApi/sartreApp/config/getBase")
    suspend fun getBaseConfig(@Body body: JsonObject): RespDataJavaBean<JsonObject>

    /**
     * Uses the same path, headers and body type as getBaseConfig, so both methods send the same
     * shape of request.
     */
    @Headers("gateway:1", "Unsafe: True")
    @POST("/stApi/sartreApp/config/getBase")
    suspend fun getBaseConfigAlt(@Body body: JsonObject): RespDataJavaBean<JsonObject>

    /**
     * 获取IM的UserId和UserSig
     * */
    @Headers("gateway: 1", "Unsafe: True", "common_header:app_brandid")
    @POST("/live/api/imUser/findIMUser")
    suspend fun findImUser(@Body body: JsonObject): RespDataJavaBean<ImUserInfo>

    /**
     * Sends brandId as a query string, for example brandId=3 becomes ?brandId=3; the data field is
     * a single Int.
     */
    @GET("/joint/api/productItem/queryExBrandId")
    @Headers("gateway:1", "Unsafe: True")
    suspend fun queryExBrandId(@Query("brandId") brandId: Int): RespDataJavaBean<Int>

    /**
     * 获取所有的SKU ID
     * */
    @GET("/joint/app/api/classicalCourse/getAllSku")
    @Headers("gateway:1", "Unsafe: True")
    suspend fun getAllSku(): RespDataJavaBean<JsonArray>

    /**
     * 上报外部商城的用户ID
     * */
    @POST("/miniMall/api/external/user")
    @Headers("gateway:1", "Unsafe: True")
    suspend fun getExternalUser(@Body body: JsonObject): RespDataJsonObj

    /**
     * The request body is a Gson JsonObject, while the response data is typed as a nullable
     * org.json JSONObject.
     */
    @POST("/joint/adv/android/enabled")
    @Headers("gateway:1", "Unsafe: True")
    suspend fun getAdvEnabled(@Body params: JsonObject): RespDataJavaBean<JSONObject?>

    /**
     * 获取用户购买的产品项类型
     * */
    @POST("/joint/itemOrder/getTypeByUserId")
    @Headers("gateway:1", "Unsafe: True", "Content-Type:application/json; charset=UTF-8", "common_params: userId")
    suspend fun getTypeByUserId(): RespDataJavaBean<List<Int>>

    /**
     * 获取用户信息
     * */
    @GET("/userApi/{replace}")
    @Headers("gateway: 1", "Unsafe: True", "common_header:app_brandid")
    suspend fun getDailyUserId(@Path(
        encoded = true,
        value = "replace"
    ) replace: String = if (AppConfig.isSiteApp()) "uc/bfUser/login/getByUserId" else "api/bfUser/encrypt/getByBfUserId"): RespDataJavaBean<DailyUserInfo>

    /**
     * 获取用户VIP 信息
     * */
    @POST("/miniMallFreeStudy/miniMallFreeStudy/memberInfo/vipByUsers")
    @Headers("gateway: 1", "Unsafe: True", "common_header:app_brandid")
    suspend fun getVipByUsers(@Body body: JsonObject): RespDataJavaBean<UserVipWrap>

    /**
     * 获取服务器的当前时间
     * */
    @GET("https://time.example/pro2/api/config/getSystemTime")
    @Headers("Unsafe: True")
    suspend fun getSystemTime(): RespDataJavaBean<Long>
}
