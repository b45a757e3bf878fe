/*
 * Retrofit suspend endpoints for product orders: creating an order, loading a course detail and
 * querying paid information.
 */
package api

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.course.ui.video.fragvideo.entity.CreateOrderEntity
import com.zenvetia.dailystudy.usercenter.entity.CourseDetailEntity
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface OrderApi {
    /**
     * Only createOrder lists brandId and channelAppId in common_params as well as userId.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: brandId,userId,channelAppId")
    @POST("/joint/app/api/productItem/createOrder")
    suspend fun createOrder(@Body body: JSONObject): RespDataJavaBean<CreateOrderEntity>

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/joint/app/api/productItem/detail")
    suspend fun getCourseDetail(@Body params: JSONObject): RespDataJavaBean<CourseDetailEntity>

    /**
     * queryPaidInfo returns the untyped RespDataJsonObj wrapper instead of a typed bean, so
     * callers read its fields themselves.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/joint/app/api/productOrder/queryPaidInfo")
    suspend fun queryPaidInfo(@Body body: JSONObject): RespDataJsonObj
}
