/*
 * Fetches one page of homework posts for a class round and maps each entity to a list view object.
 * A thrown exception becomes an error response carrying the localized network-error text;
 * otherwise the server code and message are passed through, with the page converted by
 * ClassHomeWorkMapper.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

internal suspend fun getClassHomeWorkList(
    classId: Int,
    roundId: Int,
    page: Int,
    pageSize: Int
): RespBase<PageResponseDataObject<PostListViewObject>> {
    val jsonObject = JsonObject()
    jsonObject.addProperty("userId", UserManager.getInstance().getUserId())
    // The classId parameter is sent under the courseId key.
    jsonObject.addProperty("courseId", classId)
    jsonObject.addProperty("roundId", roundId)
    jsonObject.addProperty("page", page)
    jsonObject.addProperty("pageSize", pageSize)
    jsonObject.addProperty("courseType", "PAID")
    jsonObject.addProperty("channelAppId", AppConfig.instance.appSource)
    // Only the network call is guarded, so errors raised while converting the page propagate to
    // the caller.
    val result = try {
        ZenvetiaService.create(PaintingApiService::class.java).getStudentTaskList(jsonObject)
    } catch (e: Exception) {
        e.printStackTrace()
        return RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
    return RespDataJavaBean(
        result.code,
        result.msg,
        PageResponseDataObject.convert(
            result.value,
            ClassHomeWorkMapper
        )
    )
}
