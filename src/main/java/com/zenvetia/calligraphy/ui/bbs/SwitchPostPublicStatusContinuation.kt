/*
 * Calls updatePublicStatus for one task, sending only its id, and returns the server's
 * RespBase<Int> as it is. The request carries no target status, only the task id. Exceptions are
 * logged and converted into a RespJavaBeanError with the localized network error text.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService as ApiClient
import resources.R

internal suspend fun switchPostPublicStatus(taskId: Int): RespBase<Int> {
    val jsonObject = JsonObject().apply {
        addProperty("taskId", taskId)
    }
    return try {
        ApiClient.create(PaintingApiService::class.java).updatePublicStatus(jsonObject)
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(error = AppContextHolder.get().getString(R.string.BBSRepository_string_network_error))
    }
}
