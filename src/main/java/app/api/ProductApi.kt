/*
 * Declares three Retrofit suspend calls that POST a Gson JsonObject body to product endpoints:
 * order quota and deposit quota both return a list of remaining-product beans, and unpaid orders
 * returns one wrapper bean. All three send the same three fixed headers.
 */
package app.api

import com.google.gson.JsonObject
import com.zenvetia.bf.entity.BFUnpayWrapBean
import com.zenvetia.bf.entity.BFVideoProductRemainBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 产品相关接口
 */
interface ProductApi {
    
    /**
     * 获取订单购买额度
     */
    @Headers(value = [
        "gateway: 1",
        "Unsafe: True",
        "common_params: userId,channelAppId,version_info"
    ])
    /**
     * This path and the deposit one below differ only in their last segment and share a return
     * type, so a caller can swap between them without changing how it reads the result.
     */
    @POST("joint/app/liveAtmosphere/orderBuyQuota")
    suspend fun getOrderBuyQuota(@Body body: JsonObject): RespDataJavaBean<List<BFVideoProductRemainBean>>


    /**
     * 获取定金购买额度
     */
    @Headers(value = [
        "gateway: 1",
        "Unsafe: True",
        "common_params: userId,channelAppId,version_info"
    ])
    @POST("joint/app/liveAtmosphere/depositBuyQuota")
    suspend fun getDepositBuyQuota(@Body body: JsonObject): RespDataJavaBean<List<BFVideoProductRemainBean>>

    /**
     * Same header values as the two calls above, written on one line, so changing a header means
     * editing all three.
     */
    @Headers(value = ["gateway: 1", "Unsafe: True", "common_params: userId,channelAppId,version_info"])
    @POST("joint/app/api/productOrder/unPaid")
    suspend fun getUnpaidOrders(@Body body: JsonObject): RespDataJavaBean<BFUnpayWrapBean>
}
