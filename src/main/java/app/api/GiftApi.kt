package app.api

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJsonObj
import com.zenvetia.course.ui.video.fragvideo.entity.FragShortVideoEntity
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 礼物相关接口
 */
interface GiftApi {

    /**
     * 查询金币余额
     */
    @Headers("common_params: version_info")
    @POST("login/gold/queryGoldAmount")
    suspend fun getGoldAmount(@Body param: JSONObject): RespJsonObj
    
    /**
     * 送礼物
     */
    @Headers("common_params: version_info")
    @POST("gift/sendGift")
    suspend fun sendGift(@Body param: JSONObject): RespJsonObj

    /**
     * 获取礼物列表
     */
    @Headers("common_params: version_info")
    @POST("gift/getLiveGiftList")
    suspend fun getLiveGiftList(@Body param: JSONObject): RespJsonObj

    /**
     * 根据单元获取视频题目信息
     */
    @Headers("common_params: version_info")
    @POST("fragment/getVideoQuestionInfoByUnitId")
    suspend fun getVideoQuestions(@Body param: JsonObject): RespJavaBean<List<FragShortVideoEntity>>

    /** a video exercise's answer */
    @Headers("common_params: version_info")
    @POST("fragment/submitVideoExercise")
    suspend fun submitExercise(@Body param: JSONObject): RespJsonObj
}
