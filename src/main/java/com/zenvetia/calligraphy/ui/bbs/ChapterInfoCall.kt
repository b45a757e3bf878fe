/*
 * Fetches chapter info for a round detail id from the painting API and returns the response
 * unchanged.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService as ApiServiceFactory
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.classwork.ChapterInfoDataObject

suspend fun chapterInfoCall(roundDetailId: Int): RespBase<ChapterInfoDataObject> {
    // Any exception from service creation or the request is printed and turned into an error
    // response with the localized network-error text instead of propagating.
    return try {
        ApiServiceFactory.create(PaintingApiService::class.java)
            .getChapterInfo(roundDetailId)
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
