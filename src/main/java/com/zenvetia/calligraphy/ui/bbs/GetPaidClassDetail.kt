/*
 * Fetches a paid course's detail by sending the stored user id and the given course id to the
 * painting API. The response is returned as is; only a thrown exception is mapped to an error
 * carrying the localized network-error text.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.note.PaidClassDetailDataObject
import app.network2.ZenvetiaService
import resources.R
import app.userinfo.UserManager

suspend fun getPaidClassDetail(courseId: Int): RespBase<PaidClassDetailDataObject> {
    val requestParams = JsonObject().also {
        it.addProperty("userId", UserManager.userIdPref().get())
        it.addProperty("courseId", courseId)
    }

    return try {
        ZenvetiaService.create(PaintingApiService::class.java).getPaidCourseDetail(requestParams)
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getAppContext().getString(R.string.BBSRepository_string_network_error))
    }
}
