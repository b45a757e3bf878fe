/*
 * Posts a top-level comment on a post as the current user and returns it as a
 * PostDetailCommentListViewObject. The request sends the user id, nick name, avatar URL, content
 * and app source. A failure comes back as RespJavaBeanError in two cases: the call throws, or the
 * server reply is not a success with data.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailCommentListViewObject
import app.network2.ZenvetiaService as RetrofitClient
import app.resources.StringResourceIds
import app.userinfo.UserManager

internal suspend fun sendCommentContinuation(
    postId: Int,
    content: String,
): RespBase<PostDetailCommentListViewObject> {
    val json = JsonObject()
    json.addProperty("userId", UserManager.userId().get())
    json.addProperty("nickName", UserManager.nickName().get())
    json.addProperty("avatarUrl", UserManager.avatarUrl().get())
    // The post id is sent under the key taskId.
    json.addProperty("taskId", postId)
    json.addProperty("content", content)
    json.addProperty("channelAppId", AppConfig.instance.appSource)
    val bean = try {
        RetrofitClient.create(PaintingApiService::class.java).pushComment(json)
    } catch (e: Exception) {
        e.printStackTrace()
        return RespJavaBeanError<PostDetailCommentListViewObject>(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
    if (!bean.isSuccessDataNotNull) {
        // The server's error text is used first. A null or empty error falls back to the localized
        // network-error string.
        val error = if (bean.error.isNullOrEmpty()) AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error) else bean.error
        return RespJavaBeanError<PostDetailCommentListViewObject>(error)
    }
    // The !! depends on isSuccessDataNotNull having been true above.
    return RespDataJavaBean(bean.code, bean.msg, PostDetailCommentListViewObject.fromEntity(bean.value!!))
}
