package api

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * addPlayCount is a GET that sends the id as a query parameter.
 */
interface StudyApi {
    //添加播放次数
    @Headers("gateway: 1", "Unsafe: True")
    @GET("/stApi/sartreApp/study/addPlayCount")
    suspend fun addPlayCount(
        @Query("id") id: Int
    ): RespDataJavaBean<String>

}
