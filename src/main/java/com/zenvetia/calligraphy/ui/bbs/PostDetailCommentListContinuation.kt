/*
 * Loads one page of comments on a post. It sends the post id as taskId together with the user id,
 * paging values and the configured app source to the painting API on the Default dispatcher, then
 * converts the response data into a comment list view object. Exceptions are printed and turned
 * into a localized network-error response.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postdetail.CommentListResponseViewObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService as ApiServiceFactory
import res.R
import app.userinfo.UserManager

suspend fun getPostDetailCommentList(
    postId: Int,
    page: Int,
    pageSize: Int,
): RespBase<CommentListResponseViewObject> = withContext(Dispatchers.Default) {
    val jobj = JsonObject().apply {
        addProperty("taskId", postId)
        addProperty("userId", UserManager.getUserInfo().userId)
        addProperty("page", page)
        addProperty("pageSize", pageSize)
        addProperty("channelAppId", AppConfig.instance.appSource)
    }
    return@withContext try {
        val bean = ApiServiceFactory.create(PaintingApiService::class.java)
            .getAllComments(jobj)
        // code and msg are copied from the raw response, so callers still see the server status
        // alongside the converted data.
        RespDataJavaBean(bean.code, bean.msg, CommentListResponseViewObject.fromResponse(bean.data))
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(app.getString(R.string.BBSRepository_string_network_error))
    }
}
