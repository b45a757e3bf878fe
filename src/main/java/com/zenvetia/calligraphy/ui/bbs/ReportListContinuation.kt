/*
 * Fetches the list of report reasons, sending a fixed type of 1 in the request body. The API's
 * response is returned as it is, with no mapping. Any exception is logged and replaced by a
 * RespJavaBeanError holding the localized network error text.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostReportDataObject
import app.network2.ZenvetiaService as ApiClient
import resources.R

internal suspend fun getReportList(): RespBase<List<PostReportDataObject>> {
    val jsonObject = JsonObject().apply {
        addProperty("type", 1)
    }
    return try {
        ApiClient.create(PaintingApiService::class.java).getReportReasons(jsonObject)
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(error = AppContextHolder.get().getString(R.string.BBSRepository_string_network_error))
    }
}
