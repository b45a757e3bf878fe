/*
 * Loads task details for the current user and app channel from getCourseRoundInfo, sending the
 * postId argument under the key courseId. The response is accepted only when it reports success
 * and carries a value. Otherwise, and also when an exception is thrown, the method returns an
 * error response with the localized network error message, so any response passed through from the
 * service always has a non-null value.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService as ServiceCreator
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.user.TaskDetailDataObject

object TaskDetailInfoFetcher {
    suspend fun getTaskDetailInfo(postId: Int): RespBase<TaskDetailDataObject> {
        val jsonObject = JsonObject().apply {
            addProperty("userId", UserManager.getUserInfo().userId)
            addProperty("courseId", postId)
            addProperty("channelAppId", AppConfig.instance.appSource)
        }
        return try {
            ServiceCreator.create(PaintingApiService::class.java).getCourseRoundInfo(jsonObject)
                .let {
                    // For example, a success response whose value is null still falls into the
                    // else branch and is replaced by the error.
                    when(it.isSuccess() && it.value != null) {
                        true -> it
                        else -> RespJavaBeanError(AppContextHolder.context.getString(StringResourceIds.BBSRepository_string_network_error))
                    }
                }
        } catch (ex: Exception) {
            ex.printStackTrace()
            RespJavaBeanError(AppContextHolder.context.getString(StringResourceIds.BBSRepository_string_network_error))
        }
    }
}
