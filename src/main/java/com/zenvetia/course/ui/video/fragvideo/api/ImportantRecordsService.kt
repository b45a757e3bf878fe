package com.zenvetia.course.ui.video.fragvideo.api

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBean
import com.zenvetia.course.ui.video.fragvideo.entity.ImportantRecordsEntity
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 重点标记: a page of the learner's marked screenshots of a package's subject, by teaching unit, and
 * the upload of a new mark (the screenshot's file url and size, its tag and play time); the path of
 * the upload is this service's, the code names none.
 */
interface ImportantRecordsService {

    @Headers("common_params: version_info")
    @POST("screenshot/queryImportantCard")
    suspend fun queryImportantCard(@Body req: JsonObject): RespJavaBean<ImportantRecordsEntity>

    @Headers("common_params: version_info")
    @POST("screenshot/addImportantCard")
    suspend fun uploadScreenshots(@Body req: JsonObject): RespJavaBean<Any>
}
