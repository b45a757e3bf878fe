/*
 * Loads one page of recommended task posts for the current user. The request body holds the user
 * id, page and page size. getRecommendTaskList returns entity objects, and
 * PageResponseDataObject.convert maps them to PostListViewObject through RecommendTaskItemMapper
 * while code and msg are copied across. On any exception the stack trace is printed, and a
 * RespJavaBeanError with the localized network error string is returned instead of the exception
 * being thrown.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListEntityObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import app.network2.ZenvetiaService as ApiClient
import resources.R
import app.userinfo.UserManager

internal suspend fun getRecommendTaskList(page: Int, pageSize: Int): RespBase<PageResponseDataObject<PostListViewObject>> {
    val jsonObject = JsonObject().apply {
        addProperty("userId", UserManager.userId().get())
        addProperty("page", page)
        addProperty("pageSize", pageSize)
    }
    return try {
        val respDataJavaBean: RespDataJavaBean<PageResponseDataObject<PostListEntityObject>> =
            ApiClient.create(PaintingApiService::class.java).getRecommendTaskList(jsonObject)

        RespDataJavaBean(
            code = respDataJavaBean.code,
            msg = respDataJavaBean.msg,
            data = PageResponseDataObject.convert(respDataJavaBean.value, RecommendTaskItemMapper)
        )
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(error = AppContextHolder.get().getString(R.string.BBSRepository_string_network_error))
    }
}
