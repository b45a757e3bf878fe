package com.zenvetia.dailystudy.usercenter.ui.vip

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipCouponWrapBean
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipInfo
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipOrderReq
import com.zenvetia.dailystudy.usercenter.ui.vip.bean.VipPayBean
import com.zenvetia.mall.coupon.bean.MallCouponBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

/** The membership service: member types, a type's products and coupons, its orders; the user's coupons. */
interface VipApi {

    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @GET("/joint/app/api/member/skuList")
    suspend fun getVipSkus(): RespDataJavaBean<List<VipSkuDataObject>>

    /** Body: memberType. */
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/joint/app/api/member/info")
    suspend fun getVipInfo(@Body body: JsonObject): RespDataJavaBean<VipInfo>

    /** Body: memberType. */
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/joint/app/api/member/coupons")
    suspend fun getVipCoupons(@Body body: JsonObject): RespDataJavaBean<VipCouponWrapBean>

    /** Body: memberType and couponIds; the answer is the amount claimed. */
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/joint/app/api/member/claimCoupons")
    suspend fun claimCoupons(@Body body: JsonObject): RespDataJavaBean<String>

    @Headers("gateway: 1", "Unsafe: True", "common_params: brandId,userId")
    @POST("/joint/app/api/member/createOrder")
    suspend fun createOrder(@Body body: VipOrderReq): RespDataJavaBean<VipPayBean>

    /** Body: orderNo; true once the order is paid. */
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/joint/app/api/member/payResult")
    suspend fun checkPayResult(@Body body: JsonObject): RespDataJavaBean<Boolean>

    /** Body: couponType (1 usable, 2 used or expired) and appId. */
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/joint/app/api/coupon/myCoupons")
    suspend fun getMyCoupons(@Body body: JsonObject): RespDataJavaBean<List<MallCouponBean>>
}
