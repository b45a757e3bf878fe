/*
 * Fetches painting details for an opus id with the default brand and the current user id,
 * returning the response, or a network-error response on exception.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService as ApiServiceFactory
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingDetailDataObject
import com.zenvetia.calligraphy.utils.PaintingParams

suspend fun paintingDetailCall(opusId: Int): RespBase<PaintingDetailDataObject> {
    return try {
        val data = ApiServiceFactory.create(PaintingApiService::class.java)
            .getPaintingInfo(opusId, PaintingParams.defaultBrand, UserManager.userId().get())
        // On success with data, the requested opusId is written into the returned object,
        // replacing whatever value the server sent.
        if (data.isSuccessDataNotNull()) {
            data.getValue()?.opusId = opusId
        }
        data
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
