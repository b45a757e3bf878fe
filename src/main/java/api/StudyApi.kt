package api

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.dailystudy.usercenter.act.bean.FirstTopUpPayBean
import com.google.gson.JsonObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * addPlayCount is a GET that sends the id as a query parameter.
 * signUpDrainageExperience signs the user up to a drainage (trial) course, as the post pages do.
 */
interface StudyApi {
    //添加播放次数
    @Headers("gateway: 1", "Unsafe: True")
    @GET("/stApi/sartreApp/study/addPlayCount")
    suspend fun addPlayCount(
        @Query("id") id: Int
    ): RespDataJavaBean<String>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/drainage/experience/signUp/add")
    suspend fun signUpDrainageExperience(@Body params: JsonObject): RespDataJavaBean<Boolean>

    /** Orders one activity product (productReqVoList) and answers its WeChat payment parameters. */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/joint/app/api/mk/buy")
    suspend fun createMKBuy(@Body params: JsonObject): RespDataJavaBean<FirstTopUpPayBean>
}
