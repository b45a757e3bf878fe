/*
 * Builds a JSON body from the current user id, the app's channel source and the paging values, and
 * sends it to getMyComments. The result is the page mapped to post view objects, or an error
 * response with the network-error text if the call throws.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import app.network2.ZenvetiaService
import app.resources.StringResourceIds
import app.userinfo.UserManager

/**
     * 获取全部别人作品评论列表
     */
suspend fun getCommentToOtherWorkList(page: Int, pageSize: Int): RespBase<PageResponseDataObject<PostListViewObject>> {
    val requestObject = JsonObject()
    requestObject.addProperty("userId", UserManager.getUserInfo().value)
    requestObject.addProperty("channelAppId", AppConfig.instance.getAppSource())
    // The type is fixed to PUBLISH, so this function only ever requests that one list kind.
    requestObject.addProperty("type", "PUBLISH")
    requestObject.addProperty("page", page)
    requestObject.addProperty("pageSize", pageSize)
    val bean = try {
        ZenvetiaService.create(PaintingApiService::class.java).getMyComments(requestObject)
    } catch (e: Exception) {
        e.printStackTrace()
        return RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
    // As in the column request, conversion runs after the try, so mapping failures are not turned
    // into the error response.
    return RespDataJavaBean(bean.code, bean.msg, PageResponseDataObject.convert(bean.value, CommentToOtherWorkMapper))
}
