/*
 * Fetches a student's profile data for the current user. The request sends the viewer's own user
 * id, the requested id as stuUserId and the app source. The reply's value is then turned into a
 * UserPageProfileViewObject.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.user.UserPageProfileViewObject
import app.network2.ZenvetiaService
import resources.R
import app.userinfo.UserManager

suspend fun getUserInfo(userId: Int): RespBase<UserPageProfileViewObject> {
    val jsonObject = JsonObject()
    jsonObject.addProperty("userId", UserManager.userIdPref().get())
    jsonObject.addProperty("stuUserId", userId)
    jsonObject.addProperty("channelAppId", AppConfig.instance.appSource)
    val response = try {
        ZenvetiaService.create(PaintingApiService::class.java).getStudentBaseInfo(jsonObject)
    } catch (e: Exception) {
        e.printStackTrace()
        return RespJavaBeanError(AppContextHolder.getAppContext().getString(R.string.BBSRepository_string_network_error))
    }
    // A reply without a value yields the same network-error response as a thrown exception,
    // whatever code the server sent.
    val value = response.value ?: return RespJavaBeanError(AppContextHolder.getAppContext().getString(R.string.BBSRepository_string_network_error))
    // Code and message pass through from the server reply.
    return RespDataJavaBean(response.code, response.msg, UserPageProfileViewObject.fromEntity(value))

}
