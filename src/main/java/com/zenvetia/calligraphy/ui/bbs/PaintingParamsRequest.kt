/*
 * Reads the base configuration stored under the TASK_LIST key and hands it back as a raw JSON
 * object.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService
import app.resources.StringResourceIds
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError

internal suspend fun getPaintingParams(): RespBase<JsonObject> {
    val jsonObject = JsonObject()
    jsonObject.addProperty("keyName", "TASK_LIST")
    // A thrown exception returns early with the localized network-error response.
    val response = try {
        ZenvetiaService.create(PaintingApiService::class.java).getBaseConfig(jsonObject)
    } catch (e: Exception) {
        e.printStackTrace()
        return RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
    return try {
        // A response is passed through only when it reports success and carries a value. A failed
        // or empty one gets the same network-error text, dropping the server's own message.
        if (response.isSuccess && null != response.value) {
            response
        } else {
            RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
        }
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
