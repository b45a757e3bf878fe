/*
 * Requests one page of focus posts for the current user and maps them with FocusPostMapper. The
 * body holds the user id, paging values and app source channel. A failing call becomes an error
 * response with the localized network-error text, while a completed call keeps the server's code
 * and message.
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

internal suspend fun loadFocusPost(
    page: Int,
    pageSize: Int
): RespBase<PageResponseDataObject<PostListViewObject>> {
    val jsonObject = JsonObject()
    jsonObject.addProperty("userId", UserManager.getInstance().getUserId())
    jsonObject.addProperty("page", page)
    jsonObject.addProperty("pageSize", pageSize)
    jsonObject.addProperty("channelAppId", AppConfig.instance.appSource)
    val result = try {
        ZenvetiaService.create(PaintingApiService::class.java)
            .getAttentionTaskList(jsonObject)
    } catch (e: Exception) {
        e.printStackTrace()
        return RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
    // Conversion runs without checking the server code, so PageResponseDataObject.convert receives
    // whatever value came back.
    return RespDataJavaBean(
        result.code,
        result.msg,
        PageResponseDataObject.convert(
            result.value,
            FocusPostMapper
        )
    )
}
