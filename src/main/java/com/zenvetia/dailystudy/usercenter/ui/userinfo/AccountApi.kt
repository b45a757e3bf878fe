/*
 * Declares the account and login endpoints as a Retrofit interface whose suspend methods Retrofit
 * implements. The endpoints cover visitor login, sending and checking SMS codes, token
 * verification, log-off and phone change. Every method sends the same two gateway headers. Each
 * fills the `{replace}` path segment from a default argument, which is "uc" when
 * `AppConfig.instance.isSiteApp()` is true and "api" otherwise. Replies come back in
 * `RespDataJavaBean`, with a JSONObject payload for login and SMS calls and a Boolean for the
 * rest.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface AccountApi {

    /**
     * The default is evaluated on each call, so the segment follows `isSiteApp()` at call time
     * unless the caller passes a value. This is the only GET and takes no body.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @GET("/userApi/{replace}/bfUser/login/visitorLogin")
    suspend fun visitorLogin(
        @Path("replace") url: String = if (AppConfig.instance.isSiteApp()) "uc" else "api"
    ): RespDataJavaBean<JSONObject>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/userApi/{replace}/bfUser/login/checkVerifyCode")
    suspend fun checkSMS(
        @Body jsonObject: JSONObject,
        @Path("replace") url: String = if (AppConfig.instance.isSiteApp()) "uc" else "api"
    ): RespDataJavaBean<JSONObject>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/userApi/{replace}/bfUser/login/sendVverifyCode")
    suspend fun sendSMS(
        @Body jsonObject: JSONObject,
        @Path("replace") url: String = if (AppConfig.instance.isSiteApp()) "uc" else "api"
    ): RespDataJavaBean<JSONObject>

    /**
     * Token verification, log-off and phone change return only a Boolean payload, not a JSON
     * object.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/userApi/{replace}/bfUser/login/verifyToken")
    suspend fun checkToken(
        @Body jsonObject: JSONObject,
        @Path("replace") url: String = if (AppConfig.instance.isSiteApp()) "uc" else "api"
    ): RespDataJavaBean<Boolean>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/userApi/{replace}/bfUser/login/userLogOff")
    suspend fun userLogOff(
        @Body jsonObject: JSONObject,
        @Path("replace") url: String = if (AppConfig.instance.isSiteApp()) "uc" else "api"
    ): RespDataJavaBean<Boolean>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/userApi/{replace}/bfUser/login/changePhone")
    suspend fun changePhone(
        @Body jsonObject: JSONObject,
        @Path("replace") url: String = if (AppConfig.instance.isSiteApp()) "uc" else "api"
    ): RespDataJavaBean<Boolean>

}
