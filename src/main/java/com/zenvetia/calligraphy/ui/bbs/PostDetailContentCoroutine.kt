/*
 * Fetches one post's detail by id and maps it into the view object used for display. The request
 * sends the current user id, the post id under the key taskId, and the app source from AppConfig.
 * The response's code and msg pass through unchanged, while PostDetailViewObject.fromEntity
 * converts the possibly null entity using postId. Any exception yields a RespJavaBeanError with
 * the localized network error text.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailEntityObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewObject
import app.network2.ZenvetiaService as RetrofitClient
import res.R
import app.userinfo.UserManager

suspend fun getPostDetailContent(postId: Int): RespBase<PostDetailViewObject> {
    val param = JsonObject()
    param.addProperty("userId", UserManager.userId().get())
    param.addProperty("taskId", postId)
    param.addProperty("channelAppId", AppConfig.getAppSource())
    return try {
        val response = RetrofitClient.create(PaintingApiService::class.java).getTaskDetail(param)
                as RespDataJavaBean<PostDetailEntityObject?>
        RespDataJavaBean(
                code = response.code,
                msg = response.msg,
                data = PostDetailViewObject.fromEntity(response.data, postId)
        )
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(app.getString(R.string.BBSRepository_string_network_error))
    }
}
