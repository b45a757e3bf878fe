/*
 * Declares two Retrofit calls for a course round's materials: one lists its material types, the
 * other its files. Both post a JSON body and answer inside RespDataJavaBean.
 */
package com.zenvetia.im.vm

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.customtab.CourseTypeBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.im.entity.CourseDataInfoEntity
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/** The material service of a class group's course round: its material types and its files. */
interface CommodityCardHelper {

    /**
     * Both calls carry the same header pair, so a new call here would copy both.
     */
    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/courseRound/courseTypeList")
    suspend fun getCourseTypeList(@Body params: JsonObject): RespDataJavaBean<List<CourseTypeBean>>

    @Headers("gateway: 1", "Unsafe: True")
    @POST("/stApi/sartreApp/material/database/query")
    suspend fun getCourseDataList(@Body params: JsonObject): RespDataJavaBean<List<CourseDataInfoEntity>>
}
