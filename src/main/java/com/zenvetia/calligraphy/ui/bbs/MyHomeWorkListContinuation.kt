/*
 * Loads one page of the current user's homework posts, filtered by course type. The request body
 * carries the user id, page, page size, the app's channel source and postType sent as courseType.
 * PageResponseDataObject.convert turns the entity page from getMyTaskList into view objects
 * through MyHomeWorkItemMapper, and code and msg are copied across. Any exception is logged and
 * replaced by a RespJavaBeanError with the localized network error string.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListEntityObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import app.network2.ZenvetiaService as ApiClient
import resources.R
import app.userinfo.UserManager

internal suspend fun getMyHomeWorkList(page: Int, pageSize: Int, postType: String): RespBase<PageResponseDataObject<PostListViewObject>> {
    val jsonObject = JsonObject().apply {
        addProperty("userId", UserManager.userId().get())
        addProperty("page", page)
        addProperty("pageSize", pageSize)
        // channelAppId comes from AppConfig.getAppSource(). The recommended-task and note-course
        // page requests in this package send only user and paging fields.
        addProperty("channelAppId", AppConfig.getAppSource())
        addProperty("courseType", postType)
    }
    return try {
        val respDataJavaBean: RespDataJavaBean<PageResponseDataObject<PostListEntityObject>> =
            ApiClient.create(PaintingApiService::class.java).getMyTaskList(jsonObject)

        RespDataJavaBean(
            code = respDataJavaBean.code,
            msg = respDataJavaBean.msg,
            data = PageResponseDataObject.convert(respDataJavaBean.value, MyHomeWorkItemMapper)
        )
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(error = AppContextHolder.get().getString(R.string.BBSRepository_string_network_error))
    }
}
