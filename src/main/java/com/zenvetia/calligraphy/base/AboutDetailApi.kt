/*
 * Declares a Retrofit call that POSTs a JSON body to the about-detail endpoint and returns a
 * wrapped string result.
 */
package com.zenvetia.calligraphy.base

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AboutDetailApi {
    @Headers(
        "gateway: 1",
        "Unsafe: True"
    )
    /**
     * Suspends until the response arrives, so callers must invoke it from a coroutine.
     */
    @POST("/stApi/sartreApp/about/detail")
    suspend fun fetchAboutDetail(@Body body: JsonObject): RespDataJavaBean<String>
}
