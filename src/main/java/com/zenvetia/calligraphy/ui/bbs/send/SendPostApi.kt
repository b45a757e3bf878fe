package com.zenvetia.calligraphy.ui.bbs.send

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.bean.BfUploadImageBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBean
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendPostReq
import com.zenvetia.calligraphy.ui.bbs.send.bean.SendTaskResp
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The community's publishing calls: a post (task) with its texts and uploaded media, the copy of
 * a painting and the framed topic work that follow it, and the video upload.
 */
interface SendPostApi {
    @POST("/joint/social/task/submitTask")
    suspend fun submitTask(@Body body: SendPostReq): RespDataJavaBean<SendTaskResp>

    @POST("/joint/social/task/copyPainting")
    suspend fun copyPainting(@Body body: JsonObject): RespDataJsonObj

    @POST("/joint/social/task/sendTopic")
    suspend fun sendTopic(@Body body: JsonObject): RespDataJsonObj

    @POST("/joint/app/api/file/uploadVideo")
    suspend fun uploadVideo(@Body body: MultipartBody): RespJavaBean<BfUploadImageBean>

    @POST("/joint/app/api/file/uploadVideoOnline")
    suspend fun uploadVideoOnline(@Body body: MultipartBody): RespJavaBean<BfUploadImageBean>
}
