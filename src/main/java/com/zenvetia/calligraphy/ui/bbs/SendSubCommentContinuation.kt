/*
 * Posts a reply under an existing comment, found by commentId, as the current user. It sends the
 * user id, nick name, avatar URL, content and app source. A thrown exception or an unsuccessful
 * reply becomes a RespJavaBeanError. Otherwise the returned entity is mapped to a
 * PostSubCommentViewObject, and the server's code and msg are kept.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostSubCommentViewObject
import app.network2.ZenvetiaService as RetrofitClient
import app.resources.StringResourceIds
import app.userinfo.UserManager

internal suspend fun sendSubCommentContinuation(
    commentId: Int,
    content: String,
): RespBase<PostSubCommentViewObject> {
    val json = JsonObject()
    json.addProperty("commentId", commentId)
    json.addProperty("userId", UserManager.userId().get())
    json.addProperty("nickName", UserManager.nickName().get())
    json.addProperty("avatarUrl", UserManager.avatarUrl().get())
    json.addProperty("content", content)
    json.addProperty("channelAppId", AppConfig.instance.appSource)
    val bean = try {
        RetrofitClient.create(PaintingApiService::class.java).pushMultiComment(json)
    } catch (e: Exception) {
        e.printStackTrace()
        return RespJavaBeanError<PostSubCommentViewObject>(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
    // If the reply is not a success with data, the server's error text is returned. If that text
    // is null or empty, the localized network-error string is returned instead.
    if (!bean.isSuccessDataNotNull) {
        val error = if (bean.error.isNullOrEmpty()) AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error) else bean.error
        return RespJavaBeanError<PostSubCommentViewObject>(error)
    }
    // bean.value!! depends on the isSuccessDataNotNull check above having passed.
    return RespDataJavaBean(
        bean.code,
        bean.msg,
        PostSubCommentViewObject.fromEntity(bean.value!!),
    )
}
