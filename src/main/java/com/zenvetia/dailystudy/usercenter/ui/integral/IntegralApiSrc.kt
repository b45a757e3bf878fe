/*
 * Declares the Retrofit endpoints behind the credit screens as suspend functions, so callers must
 * run them inside a coroutine. Each one answers a RespDataJavaBean wrapper whose data type is
 * given per endpoint. Every endpoint sends the gateway and Unsafe headers. All of them except
 * pagePath also send the common_params:userId header.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.ui.bbs.page.PagePathDataObject
import com.zenvetia.dailystudy.usercenter.entity.IntegralEntity
import com.zenvetia.dailystudy.usercenter.entity.IntegralLatestEntity
import com.zenvetia.dailystudy.usercenter.entity.PrizeCountEntity
import com.zenvetia.dailystudy.usercenter.entity.PrizeEntity
import com.zenvetia.dailystudy.usercenter.entity.PrizeResultEntity
import com.zenvetia.dailystudy.usercenter.entity.SignInInfoEntity
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The credit endpoints: sign-in, tasks, the latest change, the credit details, the lottery and the invitation page.
 */
interface IntegralApiSrc {
    /**
     * This is a POST with neither body nor parameters, and its answer's data is a plain String.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/joint/app/api/integral/signIn")
    suspend fun signIn(): RespDataJavaBean<String>

    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @GET("/joint/app/api/integral/lottery/giftList")
    suspend fun giftList(): RespDataJavaBean<List<PrizeEntity>>

    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @GET("/joint/app/api/integral/info")
    suspend fun integralInfo(): RespDataJavaBean<IntegralEntity>

    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @GET("/joint/app/api/integral/latestDetail")
    suspend fun latestDetail(): RespDataJavaBean<IntegralLatestEntity>

    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @GET("/joint/app/api/integral/signInfo")
    suspend fun signInfo(): RespDataJavaBean<SignInInfoEntity>

    /**
     * The body here is an org.json JSONObject, while pagePath is the only other endpoint in this
     * interface that takes a body.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/joint/app/api/integral/receive")
    suspend fun receiveIntegral(@Body body: JSONObject): RespDataJavaBean<String>

    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @GET("/joint/app/api/integral/lottery/count")
    suspend fun lotteryCount(): RespDataJavaBean<PrizeCountEntity>

    /**
     * isFree goes as a query parameter even though the request is a POST.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/joint/app/api/integral/lottery/start")
    suspend fun startLottery(@Query("isFree") isFree: Int): RespDataJavaBean<PrizeResultEntity>

    /**
     * Paged: pageNum and pageSize pick the page. The answer's isLastPage and total let a caller
     * know when to stop asking for more.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @GET("/joint/app/api/integral/detail")
    suspend fun getCreditDetail(@Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): RespDataJavaBean<CreditDetailEntity>

    /**
     * This endpoint sends no common_params header, so it carries only what its JSONObject body
     * holds.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/app/api/page/path")
    suspend fun pagePath(@Body body: JSONObject): RespDataJavaBean<PagePathDataObject>
}
