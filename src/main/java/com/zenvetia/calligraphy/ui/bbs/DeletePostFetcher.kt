/*
 * Sends an extraHandle request for the post with the given task id, with the current user's id,
 * nickname and avatar and a fixed handle type of 3, and returns the service's response unchanged.
 * Any exception thrown while creating the service or making the call is printed and turned into an
 * error response carrying the localized network error message.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService as ServiceCreator
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError

object DeletePostFetcher {
    suspend fun deletePost(taskId: Int): RespBase<Boolean> {
        val jsonObject = JsonObject().apply {
            addProperty("taskId", taskId)
            addProperty("userId", UserManager.getUserInfo().userId)
            addProperty("nickName", UserManager.getNickName().text)
            addProperty("avatarUrl", UserManager.getAvatarUrl().text)
            addProperty("handleType", 3)
        }
        return try {
            ServiceCreator.create(PaintingApiService::class.java).extraHandle(jsonObject)
        } catch (ex: Exception) {
            ex.printStackTrace()
            RespJavaBeanError(AppContextHolder.context.getString(StringResourceIds.BBSRepository_string_network_error))
        }
    }
}
