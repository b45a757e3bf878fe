package com.zenvetia.dailystudy.gxvideo

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.gxvideo.bean.GXVideoTabBean
import retrofit2.http.GET
import retrofit2.http.Headers

/** The short (GX) video categories, each with its videos. */
interface VideoTabApi {
    @Headers("gateway: 1", "Unsafe: True")
    @GET("/joint/app/api/video/categoryList")
    suspend fun getVideoTabList(): RespDataJavaBean<List<GXVideoTabBean>>
}
