/*
 * Builds the reply-list request body from the signed-in user's id, the page, the page size and the
 * app's channel id, and sends it with getReplyList on a PaintingApiService made by
 * ZenvetiaService. Any exception thrown by the call becomes a RespJavaBeanError holding the
 * network-error string, so the caller gets a response object instead of a throw.
 */
package com.zenvetia.calligraphy.ui.bbs.mycomment.receive

import app.network2.ZenvetiaService
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.PageResponseDataObject
import com.zenvetia.calligraphy.ui.bbs.PaintingApiService

/** A page of the comments and replies that others wrote to the user (mine/replyList), as MyCommentMeViewModel pages them. */
suspend fun BbsApiService.getPostCommentPage(page: Int, pageSize: Int): RespBase<PageResponseDataObject<PostCommentBean>> {
    val params = JsonObject().apply {
        // The user id is read at call time, so each page is asked for whichever user is signed in
        // then.
        addProperty("userId", UserManager.getUserInfo().userId)
        addProperty("page", page)
        addProperty("pageSize", pageSize)
        addProperty("channelAppId", AppConfig.instance.appSource)
    }
    return try {
        ZenvetiaService.create(PaintingApiService::class.java).getReplyList(params)
    } catch (ex: Exception) {
        RespJavaBeanError(AppContextHolder.context.getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
