/*
 * Likes one post for the current user by sending the user's id, nickname, avatar URL and the app's
 * channel source with the post id. The Boolean response is passed through, and a thrown exception
 * becomes the network-error response.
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

suspend fun praisePost(postId: Int): RespBase<Boolean> {
    val params = JsonObject().apply {
        addProperty("userId", UserManager.getUserInfo().value)
        // The parameter is named postId, but the server receives it under the key taskId.
        addProperty("taskId", postId)
        addProperty("nickName", UserManager.getNickNameInfo().value)
        addProperty("avatarUrl", UserManager.getAvatarInfo().value)
        addProperty("channelAppId", AppConfig.instance.getAppSource())
    }
    return try {
        ZenvetiaService.create(PaintingApiService::class.java).doPraisePost(params)
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
