/*
 * Fetches the home page painting recommendation categories; the request has no body.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingMainRecommendCategoryDataObject

internal suspend fun getPaintingRecommendCategoryList(): RespBase<List<PaintingMainRecommendCategoryDataObject>> {
    // The service result is returned as is; only an exception is mapped to an error response with
    // the localized network-error text.
    return try {
        ZenvetiaService.create(PaintingApiService::class.java).getHomePaintingCategories()
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
