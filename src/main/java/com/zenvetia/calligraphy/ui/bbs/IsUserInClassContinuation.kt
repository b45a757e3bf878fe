/*
 * Asks the painting API whether the current user belongs to a class, round or course, and returns
 * the server's Boolean answer wrapped in RespBase. The request carries the stored user id, any
 * given ids and the app source. Any exception becomes an error response with the localized
 * network-error text.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService as RetrofitClient
import app.resources.StringResourceIds
import app.userinfo.UserManager

internal suspend fun isUserInClassContinuation(
    classId: Int?,
    roundId: Int?,
    courseId: Int?,
): RespBase<Boolean> {
    val json = JsonObject()
    json.addProperty("userId", UserManager.userId().get())
    // Each later branch rewrites courseType, so PAID beats FREE. With classId=3 and roundId=7 the
    // request sends courseType "PAID". With all three ids null, no courseType is sent.
    if (classId != null) {
        json.addProperty("classId", classId)
        json.addProperty("courseType", "FREE")
    }
    if (roundId != null) {
        json.addProperty("roundId", roundId)
        json.addProperty("courseType", "PAID")
    }
    if (courseId != null) {
        json.addProperty("courseId", courseId)
        json.addProperty("courseType", "PAID")
    }
    json.addProperty("channelAppId", AppConfig.instance.appSource)
    return try {
        RetrofitClient.create(PaintingApiService::class.java).getUserClassAndRoundStatus(json)
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError<Boolean>(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
