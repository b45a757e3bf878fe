/*
 * Posts a clickAttention request that pairs the current user with the followed user. The current
 * user's id, avatar and nickname come from UserManager, and the followed user's id, avatar and
 * nickname come from the arguments. The response is returned as is. A thrown exception is printed
 * and replaced by an error response with the localized network error message.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService as ServiceCreator
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError

object FollowUserFetcher {
    suspend fun followUser(followedId: Int, followedAvatarUrl: String,
                           followedNickName: String): RespBase<Boolean> {
        // The current user's fields are read from UserManager each time the method runs, not
        // cached here.
        val jsonObject = JsonObject().apply {
            addProperty("userId", UserManager.getUserInfo().userId)
            addProperty("avatarUrl", UserManager.getAvatarUrl().text)
            addProperty("nickName", UserManager.getNickName().text)
            addProperty("followedId", followedId)
            addProperty("followedAvatarUrl", followedAvatarUrl)
            addProperty("followedNickName", followedNickName)
        }
        return try {
            ServiceCreator.create(PaintingApiService::class.java).clickAttention(jsonObject)
        } catch (ex: Exception) {
            ex.printStackTrace()
            RespJavaBeanError(AppContextHolder.context.getString(StringResourceIds.BBSRepository_string_network_error))
        }
    }
}
