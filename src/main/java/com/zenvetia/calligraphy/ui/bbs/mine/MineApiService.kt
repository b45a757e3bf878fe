package com.zenvetia.calligraphy.ui.bbs.mine

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.PageWrapper
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The user's own lists in the community ("mine"). */
interface MineApiService {
    /** The users one follows (type ATTENTION) or one's fans (type FANS), a page of them. */
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/mine/attentionList")
    suspend fun getAttentionList(@Body params: JsonObject): RespDataJavaBean<PageWrapper<List<AttentionBean>>>
}
