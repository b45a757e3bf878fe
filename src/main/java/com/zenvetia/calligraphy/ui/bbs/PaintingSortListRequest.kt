/*
 * Loads the category channel data from the painting API without a request body.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingSortResultDataObject

/**
 * 获取全部分类
 */
internal suspend fun getPaintingSortList(): RespBase<PaintingSortResultDataObject> {
    // An exception during the call is caught and replaced by an error response carrying the
    // localized network-error text; every other response passes through untouched.
    return try {
        ZenvetiaService.create(PaintingApiService::class.java).getCategoryChannel()
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
