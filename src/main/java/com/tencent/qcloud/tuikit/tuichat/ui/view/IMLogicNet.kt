/*
 * Declares a Retrofit service whose suspend addFriend posts a JSON body and returns a wrapped
 * String response.
 */
package com.tencent.qcloud.tuikit.tuichat.ui.view

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface IMLogicNet {

    @POST("/small/siteApi/findFriend/addFriend")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun addFriend(@Body requstBody: JsonObject): RespDataJavaBean<String>

}
