/*
 * Fetches topic details for the current user, sending the user's id, nickname and avatar together
 * with the topic id, and returns the getTopicDetail response unchanged. A thrown exception is
 * printed and replaced by an error response with the localized network error message.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService as ServiceCreator
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.topic.TopicDetailDataObject

object TopicDetailFetcher {
    suspend fun getTopicDetail(topicId: Int, isCount: Boolean): RespBase<TopicDetailDataObject> {
        val jsonObject = JsonObject().apply {
            addProperty("userId", UserManager.getUserInfo().userId)
            addProperty("nickName", UserManager.getNickName().text)
            addProperty("avatarUrl", UserManager.getAvatarUrl().text)
            addProperty("topicId", topicId)
            // The boolean is sent as a number: true becomes 1 and false becomes 0.
            addProperty("isCount", if (isCount) 1 else 0)
        }
        return try {
            ServiceCreator.create(PaintingApiService::class.java).getTopicDetail(jsonObject)
        } catch (ex: Exception) {
            ex.printStackTrace()
            RespJavaBeanError(AppContextHolder.context.getString(StringResourceIds.BBSRepository_string_network_error))
        }
    }
}
