package com.zenvetia.dailystudy.usercenter.ui.main.mine

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.order.entity.OrderListBean
import com.zenvetia.dailystudy.usercenter.order.entity.OrderStatusBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The mall's orders: a page of the user's orders of one status, and one order's status detail. */
interface OrderService {
    /** Body: userId, brandId, orderStatus ("ALL", "UNPAID", "WAIT_RECEIVING", "REFUND"), pageNum, pageSize. */
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/mall/api/order/list")
    suspend fun getOrderList(@Body body: JsonObject): RespDataJavaBean<List<OrderListBean>>

    /** Body: userId, brandId, orderNo. */
    @Headers("gateway: 1", "Unsafe: True", "common_params:userId")
    @POST("/mall/api/order/detail")
    suspend fun getOrderDetail(@Body body: JsonObject): RespDataJavaBean<OrderStatusBean>?
}
