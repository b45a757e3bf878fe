/*
 * Four suspend Retrofit POST calls to the trade service. Each takes a JsonObject body that the
 * caller builds and returns its entity wrapped in RespDataJavaBean. The create calls open a
 * deposit or an order; the query calls read back its number and state.
 */
package com.zenvetia.course.ui.video.fragvideo.api

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.course.ui.video.fragvideo.entity.CreateDepositEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CreateOrderEntity
import com.zenvetia.course.ui.video.fragvideo.entity.QueryDepositEntity
import com.zenvetia.course.ui.video.fragvideo.entity.QueryOrderEntity
import retrofit2.http.Body
import retrofit2.http.POST

/** The trade service's deposit and order calls that the video page's pay model makes. */
interface OrderApi {
    /**
     * Field names in the body are not typed here, so a misspelled key reaches the server
     * unchecked.
     */
    @POST("tradeApi/deposit/createDeposit")
    suspend fun createDeposit(@Body req: JsonObject): RespDataJavaBean<CreateDepositEntity>

    @POST("tradeApi/deposit/queryDeposit")
    suspend fun queryDeposit(@Body req: JsonObject): RespDataJavaBean<QueryDepositEntity>

    @POST("tradeApi/order/createOrder")
    suspend fun createOrder(@Body req: JsonObject): RespDataJavaBean<CreateOrderEntity>

    @POST("tradeApi/order/queryOrder")
    suspend fun queryOrder(@Body req: JsonObject): RespDataJavaBean<QueryOrderEntity>
}
