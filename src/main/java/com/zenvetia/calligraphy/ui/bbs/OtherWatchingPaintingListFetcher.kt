/*
 * Requests the current user's painting list from the replacePainting endpoint with a fixed size of
 * 10 and returns the response unchanged. Any exception during service creation or the call is
 * printed and becomes an error response with the localized network error message.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService as ServiceCreator
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingOtherWatchingDataObject

object OtherWatchingPaintingListFetcher {
    suspend fun getOtherWatchingPaintingList(): RespBase<PaintingOtherWatchingDataObject> {
        val jsonObject = JsonObject().apply {
            addProperty("userId", UserManager.getUserInfo().userId)
            addProperty("size", 10)
        }
        return try {
            ServiceCreator.create(PaintingApiService::class.java).replacePainting(jsonObject)
        } catch (ex: Exception) {
            ex.printStackTrace()
            RespJavaBeanError(AppContextHolder.context.getString(StringResourceIds.BBSRepository_string_network_error))
        }
    }
}
