/*
 * Loads one page of posts for a clock-in activity and converts them with ClockInTopicPostMapper.
 * Unlike the other list requests here, the body carries only the activity id and paging values,
 * with no user id or app source.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService
import app.resources.StringResourceIds
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject

/**
 * 打卡话题帖子列表
 */
internal suspend fun getClockInTopicPosts(
    activityId: Int,
    page: Int,
    pageSize: Int
): RespBase<PageResponseDataObject<PostListViewObject>> {
    val jsonObject = JsonObject()
    jsonObject.addProperty("activityId", activityId)
    jsonObject.addProperty("page", page)
    jsonObject.addProperty("pageSize", pageSize)

    // An exception from the request returns early with the localized network-error response and
    // never reaches the conversion below.
    val result = try {
        ZenvetiaService.create(PaintingApiService::class.java).getActivityList(jsonObject)
    } catch (e: Exception) {
        e.printStackTrace()
        return RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
    return RespDataJavaBean(
        result.code,
        result.msg,
        PageResponseDataObject.convert(
            result.value,
            ClockInTopicPostMapper
        )
    )
}
