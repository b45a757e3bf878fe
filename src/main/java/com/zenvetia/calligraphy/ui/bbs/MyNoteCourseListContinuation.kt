/*
 * Loads one page of the current user's note courses by sending the user id, page and page size to
 * getNoteCourseList. The server already returns NoteCourseDataObject items, so convert gets
 * NoteCourseIdentityMapper and the items pass through unchanged. Only the response wrapper is
 * rebuilt, with the server's code and message. Exceptions are logged and turned into a
 * RespJavaBeanError with the localized network error text.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.mywork.NoteCourseDataObject
import app.network2.ZenvetiaService as ApiClient
import resources.R
import app.userinfo.UserManager

internal suspend fun getMyNoteCourseList(page: Int, pageSize: Int): RespBase<PageResponseDataObject<NoteCourseDataObject>> {
    val jsonObject = JsonObject().apply {
        addProperty("userId", UserManager.userId().get())
        addProperty("page", page)
        addProperty("pageSize", pageSize)
    }
    return try {
        val respDataJavaBean: RespDataJavaBean<PageResponseDataObject<NoteCourseDataObject>> =
            ApiClient.create(PaintingApiService::class.java).getNoteCourseList(jsonObject)

        RespDataJavaBean(
            code = respDataJavaBean.code,
            msg = respDataJavaBean.msg,
            data = PageResponseDataObject.convert(respDataJavaBean.value, NoteCourseIdentityMapper)
        )
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(error = AppContextHolder.get().getString(R.string.BBSRepository_string_network_error))
    }
}
