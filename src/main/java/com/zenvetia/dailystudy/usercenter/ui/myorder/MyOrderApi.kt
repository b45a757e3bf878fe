/*
 * Retrofit suspend endpoints, each answering in a RespDataJavaBean. All but appealUrl post a JSON
 * body; appealUrl is a GET with its values in the query. Only the list, cancel and deposit calls
 * carry the common_params:userId header.
 */
package com.zenvetia.dailystudy.usercenter.ui.myorder

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.ui.order.AfterSaleUrlDataObject
import com.zenvetia.dailystudy.usercenter.ui.order.DepositDetailEntity
import com.zenvetia.dailystudy.usercenter.ui.order.MyOrderDetailEntity
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.GET

/**
 * The course-order endpoints of the my-orders and order-detail screens.
 */
interface MyOrderApi {
    /**
     * Returns the order list, split by the server into unpaid and paid orders.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/joint/app/api/order/myOrderList")
    suspend fun orderList(@Body body: JsonObject): RespDataJavaBean<MyOrderListData>

    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/joint/app/api/order/cancelOrder")
    suspend fun cancelOrder(@Body body: JsonObject): RespDataJavaBean<Boolean>

    /**
     * The body holds classId and liveId, as DepositDetailViewModel sends them.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/joint/app/api/deposit/detail")
    suspend fun depositDetail(@Body body: JsonObject): RespDataJavaBean<DepositDetailEntity>

    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/joint/app/api/deposit/cancelDeposit")
    suspend fun cancelDeposit(@Body body: JsonObject): RespDataJavaBean<Boolean>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/app/api/order/orderDetail")
    suspend fun orderDetail(@Body body: JsonObject): RespDataJavaBean<MyOrderDetailEntity>

    /**
     * Answers with a Boolean in its data rather than a config object.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/app/api/order/afterSaleConfig")
    suspend fun afterSaleConfig(@Body body: JsonObject): RespDataJavaBean<Boolean>

    /**
     * subOrderNo and accountId travel as query parameters, and the answer holds the after-sale
     * page address.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @GET("/joint/app/api/order/appealUrl")
    suspend fun appealUrl(@Query("subOrderNo") subOrderNo: String, @Query("accountId") accountId: Int): RespDataJavaBean<AfterSaleUrlDataObject>
}
