package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.ui.bbs.PageResponseDataObject
import com.zenvetia.calligraphy.ui.bbs.column.bean.RecommendColumnBean
import com.zenvetia.calligraphy.ui.bbs.postadapter.PaintingListViewObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.bean.PostDrainageExperienceBean
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The recommend feed's extra slots: a page of trial-course offers for the user, the activity, the
 * recommended columns and paintings of a slot (its index in the body). The code names no paths:
 * these are the stand-in server's.
 */
interface HomeRecommendService {
    @Headers("gateway:1")
    @POST("/joint/app/api/recommend/drainageExperience")
    suspend fun getDrainageExperience(
        @Query("userId") userId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): RespDataJavaBean<PageResponseDataObject<PostDrainageExperienceBean>>

    @Headers("gateway:1")
    @POST("/joint/app/api/recommend/activity")
    suspend fun getActivity(@Body params: JSONObject): RespDataJavaBean<PostActivityEntity>

    @Headers("gateway:1")
    @POST("/joint/app/api/recommend/columnList")
    suspend fun getColumnList(@Body params: JSONObject): RespDataJavaBean<List<RecommendColumnBean>>

    @Headers("gateway:1")
    @POST("/joint/app/api/recommend/paintingList")
    suspend fun getPaintingList(@Body params: JSONObject): RespDataJavaBean<List<PaintingListViewObject>>
}
