/*
 * Reports a share event to the backend. reportShare builds a JSON body with channel "android", the
 * share code and the share action id, and posts it asynchronously through a Retrofit ShareApi
 * created by ZenvetiaService. The callback does nothing on success or failure, so the caller gets
 * no result.
 */
package com.zenvetia.calligraphy.utils

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import app.network2.ZenvetiaService
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

object ShareStatisticsHelper {
    private const val TAG = "BusiStatisticsHelper"

    fun reportShare(shareCode: Int, shareActionId: String?) {
        val json = JsonObject().apply {
            addProperty("channelCode", "android")
            addProperty("shareCode", shareCode)
            // A null shareActionId is still sent, as a JSON null value under this key.
            addProperty("shareActionId", shareActionId)
        }

        ZenvetiaService.create(ShareApi::class.java)
            .addShareRecord(json)
            .enqueue(ShareCallback())
    }

    interface ShareApi {
        @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
        @POST("/joint/social/share/addRecord")
        fun addShareRecord(@Body json: JsonObject): Call<RespDataJavaBean<String>>
    }

    /**
     * Both callbacks have empty bodies, so a failed share report is dropped silently.
     */
    class ShareCallback internal constructor() : Callback<RespDataJavaBean<String>> {
        override fun onResponse(
            call: Call<RespDataJavaBean<String>>,
            response: Response<RespDataJavaBean<String>>
        ) {
        }

        override fun onFailure(call: Call<RespDataJavaBean<String>>, t: Throwable) {}
    }
}
