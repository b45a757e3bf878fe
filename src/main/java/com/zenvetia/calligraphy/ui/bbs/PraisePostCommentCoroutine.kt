/*
 * Sends a thumbs-up for one post comment for the current user. The user's id, nickname and avatar
 * URL travel with the comment id and the app's channel source. The service's Boolean response is
 * returned as is, and a thrown exception becomes the network-error response.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService
import app.resources.StringResourceIds
import app.userinfo.UserManager

suspend fun praisePostComment(commentId: Int): RespBase<Boolean> {
    val params = JsonObject().apply {
        // User fields are read from UserManager at call time, so the body carries whatever values
        // it holds at that moment.
        addProperty("userId", UserManager.getUserInfo().value)
        addProperty("nickName", UserManager.getNickNameInfo().value)
        addProperty("avatarUrl", UserManager.getAvatarInfo().value)
        addProperty("commentId", commentId)
        addProperty("channelAppId", AppConfig.instance.getAppSource())
    }
    return try {
        ZenvetiaService.create(PaintingApiService::class.java).thumbsUpComment(params)
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
