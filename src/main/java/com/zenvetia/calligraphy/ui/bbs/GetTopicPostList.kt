/*
 * Loads one page of a topic's posts and converts each returned entity into a PostListViewObject.
 * The request carries the current user's id, nickname and avatar from UserManager, a fixed course
 * type of TOPIC, the list type, and the paging values given by the caller.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import app.network2.ZenvetiaService
import resources.R
import app.userinfo.UserManager

suspend fun getTopicPostList(
    topicId: Int,
    type: Int,
    page: Int,
    pageSize: Int
): RespBase<PageResponseDataObject<PostListViewObject>> {
    val params = JsonObject()
    params.addProperty("userId", UserManager.userIdPref().get())
    params.addProperty("topicId", topicId)
    params.addProperty("listType", type)
    params.addProperty("nickName", UserManager.nickNamePref().get())
    params.addProperty("avatarUrl", UserManager.avatarUrlPref().get())
    params.addProperty("courseType", "TOPIC")
    params.addProperty("page", page)
    params.addProperty("pageSize", pageSize)

    // An exception from the call returns the network-error response straight from the function, so
    // the conversion below never runs.
    val bean = try {
        ZenvetiaService.create(PaintingApiService::class.java).getTopicTaskList(params)
    } catch (e: Exception) {
        e.printStackTrace()
        return RespJavaBeanError(AppContextHolder.getAppContext().getString(R.string.BBSRepository_string_network_error))
    }
    // Code and message are copied unchanged from the server reply; only the page's items are
    // mapped.
    return RespDataJavaBean(
        bean.code,
        bean.msg,
        PageResponseDataObject.convert(bean.value) { PostListViewObject.factory.fromEntity(it)!! }
    )
}
