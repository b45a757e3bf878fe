/*
 * Fetches VIP information for the given opusId and the current user. The request body holds the
 * user id, the opusId and a fixed skuId, and a thrown exception becomes an error response with the
 * network-error text.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingVipDataObject
import app.network2.ZenvetiaService
import app.resources.StringResourceIds
import app.userinfo.UserManager

suspend fun getPaintingVipInfo(opusId: Int): RespBase<PaintingVipDataObject> {
    val params = JsonObject().apply {
        addProperty("userId", UserManager.getUserInfo().value)
        addProperty("opusId", opusId)
        // skuId is the constant 15 on every call, so only opusId and the user vary between
        // requests.
        addProperty("skuId", 15)
    }
    return try {
        ZenvetiaService.create(PaintingApiService::class.java).getVipInfo(params)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
