/*
 * Loads one page of the current user's painting browse history from the painting API service. The
 * service's paged response is returned as is, or, if the call throws, an error response with the
 * network-error text.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingSearchDataObject
import app.network2.ZenvetiaService
import app.resources.StringResourceIds
import app.userinfo.UserManager

/**
 * 浏览历史
 */
suspend fun getPaintingVisitHistory(page: Int, pageSize: Int): RespBase<PageResponseDataObject<PaintingSearchDataObject>> {
    val requestObject = JsonObject()
    // This endpoint takes the page number under the key pageNum, whereas the other requests in
    // this package send it as page.
    requestObject.addProperty("pageNum", page)
    requestObject.addProperty("pageSize", pageSize)
    requestObject.addProperty("userId", UserManager.getUserInfo().value)

    return try {
        ZenvetiaService.create(PaintingApiService::class.java).getBrowseHistory(requestObject)
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
