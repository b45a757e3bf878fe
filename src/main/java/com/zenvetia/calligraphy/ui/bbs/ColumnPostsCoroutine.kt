/*
 * Loads one page of a column's posts from the painting API service as view objects, sending the
 * column id, page and page size in a JSON body.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import app.network2.ZenvetiaService
import app.resources.StringResourceIds

suspend fun getColumnPosts(
    columnId: Int,
    page: Int,
    pageSize: Int,
): RespBase<PageResponseDataObject<PostListViewObject>> {
    val params = JsonObject().apply {
        addProperty("columnId", columnId)
        addProperty("page", page)
        addProperty("pageSize", pageSize)
    }
    val bean = try {
        ZenvetiaService.create(PaintingApiService::class.java).getColumnTaskList(params)
    } catch (e: Exception) {
        e.printStackTrace()
        // This return leaves the whole function, so a thrown exception yields only the localized
        // network-error response and skips the mapping below.
        return RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
    // Code and message pass through unchanged, and the page is mapped with ColumnPostsMapper
    // outside the try, so a failure while converting reaches the caller.
    return RespDataJavaBean(bean.code, bean.msg, PageResponseDataObject.convert(bean.value, ColumnPostsMapper))
}
