/*
 * Loads one page of recommended users to follow. The request carries the stored user id, page,
 * pageSize and app source, and each entry of the returned page is mapped into a HomeFocusItem. A
 * thrown exception ends the function early with a network-error response.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.home.homefocus.HomeFocusItem
import app.network2.ZenvetiaService as RetrofitClient
import app.resources.StringResourceIds
import app.userinfo.UserManager

internal suspend fun recommendFocusUsersContinuation(
    page: Int,
    pageSize: Int,
): RespBase<PageResponseDataObject<HomeFocusItem>> {
    val json = JsonObject()
    json.addProperty("userId", UserManager.userId().get())
    json.addProperty("page", page)
    json.addProperty("pageSize", pageSize)
    json.addProperty("channelAppId", AppConfig.instance.appSource)
    // The return inside catch exits the whole function, so the mapping below runs only when the
    // call completed.
    val bean = try {
        RetrofitClient.retrofit.create(PaintingApiService::class.java).getRecommendList(json)
    } catch (e: Exception) {
        e.printStackTrace()
        return RespJavaBeanError<PageResponseDataObject<HomeFocusItem>>(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
    // No success check is made here. Code and msg pass through unchanged, and bean.value is
    // converted item by item with HomeFocusItem.fromEntity.
    return RespDataJavaBean(
        bean.code,
        bean.msg,
        PageResponseDataObject.Companion.convert(bean.value) { item -> HomeFocusItem.Companion.fromEntity(item) },
    )
}
