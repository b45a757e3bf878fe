/*
 * Declares Retrofit suspend endpoints that update a user's profile and bind a user. Each endpoint
 * posts a JSON body and returns a wrapped response.
 */
package com.zenvetia.dailystudy.usercenter.launching

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataGsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface UserApi {

    @Headers(
        "gateway: 1",
        "Unsafe: True",
        "common_header:app_brandid"
    )
    @POST("/userApi/{replace}")
    suspend fun updateUserInfo(
        @Body paramObj: JsonObject,
        @Path(value = "replace", encoded = true) requestPath: String =
            if (AppConfig.isSiteApp()) "uc/bfUser/login/updateUserInfo" else "api/bfUser/update"): RespDataJavaBean<Boolean>

    @Headers(
        "gateway: 1",
        "Unsafe: True",
        "common_params: userId",
        )
    @POST("/stApi/sartreApp/user/bind")
    suspend fun bindUser(
        @Body paramObj: JsonObject
    ): RespDataGsonObj
}
