/*
 * Declares a Retrofit call that posts a JSON body to the share-info endpoint and, as a suspend
 * function, returns the wrapped JSONObject response.
 */
package com.zenvetia.calligraphy.ui.flutter

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ShareInfoService {
    @Headers(
        "gateway: 1",
        "Unsafe: True",
        "common_params:userId"
    )
    @POST("/small/siteApi/activity/shareInfo")
    suspend fun getShareInfo(@Body jsonObject: JsonObject): RespDataJavaBean<JSONObject>
}
