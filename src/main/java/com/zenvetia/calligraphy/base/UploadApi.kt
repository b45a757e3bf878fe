package com.zenvetia.calligraphy.base

import com.zenvetia.calligraphy.base.bean.BfUploadImageBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBean
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.POST

/** The community's file upload (a picture, audio or video and its file type, as a multipart body). */
object UploadApi {
    /**
     * uploadFile sends to the app's upload service; debug builds may send to its online address.
     * The code names no paths: these are the stand-in server's.
     */
    interface UploadService {
        @POST("/joint/app/api/file/upload")
        suspend fun uploadFile(@Body body: MultipartBody): RespJavaBean<List<BfUploadImageBean>>

        @POST("/joint/app/api/file/uploadOnline")
        suspend fun uploadFileOnline(@Body body: MultipartBody): RespJavaBean<List<BfUploadImageBean>>
    }
}
