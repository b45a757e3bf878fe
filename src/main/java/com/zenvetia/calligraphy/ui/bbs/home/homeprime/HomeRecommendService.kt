/*
 * Retrofit calls that fill the recommend feed's rows and the column list. All four are suspend
 * functions that return the server's RespDataJavaBean wrapper, and each one carries the gateway
 * and Unsafe headers.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.ui.bbs.PageResponseDataObject
import com.zenvetia.calligraphy.ui.bbs.column.bean.RecommendColumnBean
import com.zenvetia.calligraphy.ui.bbs.postadapter.PaintingListViewObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.bean.PostDrainageExperienceBean
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * What fills the recommend feed's placeholder rows (HomeRecommendPostViewModel) and the column
 * list (ColumnMoreActivity): a drainage course, an activity, the columns and the paintings.
 */
interface HomeRecommendService {

    /**
     * Paged through query parameters (user, page number, page size). The three POST calls below
     * instead send a JSONObject body and add the painting common_params header.
     */
    @Headers("gateway:1", "Unsafe: True")
    @GET("/joint/social/task2/drainageExperience")
    suspend fun getDrainageExperience(
        @Query("userId") userId: Int,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): RespDataJavaBean<PageResponseDataObject<PostDrainageExperienceBean>>

    /**
     * Answers a single PostActivityEntity rather than a page or a list.
     */
    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/task2/activity")
    suspend fun getActivity(@Body params: JSONObject): RespDataJavaBean<PostActivityEntity>

    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/column/list")
    suspend fun getColumnList(@Body params: JSONObject): RespDataJavaBean<List<RecommendColumnBean>>

    @Headers("gateway:1", "Unsafe: True", "common_params:painting")
    @POST("/joint/social/task2/paintingList")
    suspend fun getPaintingList(@Body params: JSONObject): RespDataJavaBean<List<PaintingListViewObject>>
}
