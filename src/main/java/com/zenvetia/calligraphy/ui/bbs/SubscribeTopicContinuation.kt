/*
 * Subscribes the current user to a topic. The request body carries the topic id, the user's id,
 * nick name and avatar URL read from UserManager, and a fixed handleType of 1. The response from
 * subscribeTopic is returned unchanged as a RespBase of raw JsonObject. Failures are logged and
 * turned into a RespJavaBeanError with the network error string.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService as ApiClient
import resources.R
import app.userinfo.UserManager

internal suspend fun subscribeTopic(topicId: Int): RespBase<JsonObject> {
    val jsonObject = JsonObject().apply {
        addProperty("topicId", topicId)
        addProperty("userId", UserManager.userId().get())
        addProperty("nickName", UserManager.nickName().get())
        addProperty("avatarUrl", UserManager.avatarUrl().get())
        addProperty("handleType", 1)
    }
    return try {
        ApiClient.create(PaintingApiService::class.java).subscribeTopic(jsonObject)
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(error = AppContextHolder.get().getString(R.string.BBSRepository_string_network_error))
    }
}
