package com.zenvetia.dailystudy.usercenter.ui.coupon

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataInnerJavaBean
import com.zenvetia.mall.entity.UsableCoupons
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The user's coupons for the my-coupons screen (the code names no path: this one is the project's). */
interface CouponApi {
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/mall/api/coupon/usableCoupons")
    suspend fun fetchCoupons(@Body body: JsonObject): RespDataInnerJavaBean<List<UsableCoupons>>
}
