package com.tencent.qcloud.tuikit.tuigroup.vm

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 群组相关
 */
interface GroupInterface {

    /**
     * 快捷群聊 退群
     */
    @POST("/live/api/imGroupUser/leaveGroup")
    @Headers("gateway: 1", "Unsafe: True")
    suspend fun exitGroup(@Body requestBody: JsonObject): RespDataJavaBean<String>

    /**
     * 根据群聊id，获取网站id
     */
    @POST("/api/imGroup/findSiteIdByImGroupId")
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    suspend fun getSiteIdByGroupId(
        @Body requestBody: JsonObject
    ): Int
}
