package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The recommended courses of one sku, beside the hot courses of HotCourseApi.
 */
interface SkuCourseApi {
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @GET("/joint/recommendCourse/skuCourse")
    suspend fun getSkuCourse(@Query("skuId") skuId: Int): RespDataJavaBean<List<HotCourseBean>>
}
