package com.zenvetia.bf.trial

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.POST

/** Signs the user up for a featured video: the body is {"wonderfulVideoId": id}. */
interface SignUpService {
    @POST("/joint/wonderfulVideo/signUp")
    suspend fun submitSignUp(@Body param: JsonObject): RespDataJavaBean<GXSignUpBean>
}
