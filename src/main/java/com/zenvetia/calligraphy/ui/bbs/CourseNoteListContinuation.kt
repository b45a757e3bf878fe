/*
 * Fetches one page of course notes for a live session by building a JSON request body, calling the
 * painting API on the Default dispatcher, and wrapping the converted page in a data response. Each
 * returned item is mapped into a post list view object. An exception thrown by the request or the
 * mapping is printed and becomes an error response with the localized network-error text.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService as ApiServiceFactory
import res.R
import app.userinfo.UserManager

internal suspend fun getCourseNoteList(
    liveId: Int,
    page: Int,
    pageSize: Int
): RespBase<PageResponseDataObject<PostListViewObject>> = withContext(Dispatchers.Default) {
    val jobj = JsonObject().apply {
        addProperty("userId", UserManager.getUserInfo().userId)
        addProperty("courseType", "NOTE")
        addProperty("liveId", liveId)
        addProperty("page", page)
        addProperty("pageSize", pageSize)
        addProperty("listType", 2)
    }
    return@withContext try {
        val bean = ApiServiceFactory.create(PaintingApiService::class.java)
            .getLiveVideoTasks(jobj)
        // The non-null assertion makes a null result from PostListViewObject.create throw, which
        // the catch below turns into the network-error response.
        RespDataJavaBean(bean.code, bean.msg, PageResponseDataObject.convert(bean.value) { PostListViewObject.create(it)!! })
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(app.getString(R.string.BBSRepository_string_network_error))
    }
}
