package api

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.ui.bbs.bean.NewTrialCourseBean
import com.zenvetia.dailystudy.quality.entity.AllQualityCourseEntity
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * The course centre's courses of one sku: the experience, public and advanced lists, and the new
 * trial courses beside them.
 */
interface QualityCourseApi {
    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @GET("/joint/recommendCourse/qualityCourse")
    suspend fun getAllQualityCourse(@Query("skuId") skuId: Int?): RespDataJavaBean<AllQualityCourseEntity>

    @Headers("gateway: 1", "Unsafe: True", "common_params: userId")
    @GET("/joint/recommendCourse/newTrialCourse")
    suspend fun getNewTrialCourse(@Query("skuId") skuId: Int?): RespDataJavaBean<List<NewTrialCourseBean>>
}
