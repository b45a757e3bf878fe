/*
 * Requests a random painting id from the painting API. Any exception is printed and turned into an
 * error response with the localized network-error message, so it is not rethrown.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService as RetrofitClient
import app.resources.StringResourceIds

internal suspend fun randomPaintingIdContinuation(): RespBase<Int> {
    return try {
        RetrofitClient.create(PaintingApiService::class.java).getRandomPaintingId()
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError<Int>(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
