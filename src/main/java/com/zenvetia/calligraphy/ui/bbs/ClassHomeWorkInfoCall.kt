/*
 * Builds a chapter UI state for a class from two sequential painting API calls: the course work
 * info, then the current user's submit status. Both must succeed with non-null values for
 * ChapterUiState.create to run. Any failure or exception yields the same network-error response.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService as ApiServiceFactory
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.classwork.ChapterUiState

suspend fun classHomeWorkInfoCall(
    classId: Int,
    courseType: String?
): RespJavaBean<ChapterUiState> {
    return try {
        val addProperty = JsonObject().apply {
            addProperty("courseID", classId)
        }
        val classWorkInfo = ApiServiceFactory.create(PaintingApiService::class.java).getClassWorkCourseInfo(addProperty)

        // The status request also carries the user id and the app source, and sends courseType
        // only when it is neither null nor empty.
        val addPropertyStatus = JsonObject().apply {
            addProperty("userId", UserManager.userId().get())
            addProperty("courseID", classId)
            if (!courseType.isNullOrEmpty()) {
                addProperty("courseType", courseType)
            }
            addProperty("channelAppId", AppConfig.getAppSource())
        }
        val classWorkStatus = ApiServiceFactory.create(PaintingApiService::class.java).getClassWorkSubmitStatus(addPropertyStatus)

        if (classWorkInfo.isSuccess() && classWorkInfo.value != null && classWorkStatus.isSuccess() && classWorkStatus.value != null) {
            // The combined response uses a fixed code of 1 and the message from the info call.
            RespJavaBean(
                1,
                classWorkInfo.msg,
                ChapterUiState.create(classWorkInfo.value!!, classWorkStatus.value!!)
            )
        } else {
            RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
