package com.zenvetia.calligraphy.ui.bbs.send

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SkuBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.TaskCategoryBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** The categories a post is sent under: each sku's categories, and the brand's task types. */
interface ApiService {
    @POST("/joint/social/task/skuCateList")
    suspend fun getSkuCateList(@Body body: JsonObject): RespDataJavaBean<List<SkuBean>>

    @GET("/joint/social/task/taskTypeList")
    suspend fun getTaskTypeList(@Query("appId") appId: String): RespDataJavaBean<List<TaskCategoryBean>>
}
