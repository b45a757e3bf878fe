/*
 * Retrofit suspend endpoints to look up finance data and record a view. Both list userId in
 * common_params.
 */
package api

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.entity.DailyFinanceEntity
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface FinanceApi {

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/channel/finance/find")
    suspend fun findFinance(@Body body: JSONObject): RespDataJavaBean<DailyFinanceEntity>

    /**
     * addView returns Unit, so the response body is discarded and callers see only thrown errors.
     */
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @POST("/stApi/sartreApp/channel/finance/addView")
    suspend fun addView(@Body body: JSONObject)

}
