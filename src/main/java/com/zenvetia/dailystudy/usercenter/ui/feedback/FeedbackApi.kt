package com.zenvetia.dailystudy.usercenter.ui.feedback

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Sends the user's feedback; the server answers code 20000 when it took it.
 */
interface FeedbackApi {
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/stApi/sartreApp/feedback/submit")
    suspend fun submit(@Body body: JsonObject): RespDataJavaBean<Any>
}
