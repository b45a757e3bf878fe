/*
 * Requests the base config stored under TASK_LIST and returns it only when it succeeded with a
 * value. Every other outcome becomes an error response with the network-error message.
 */
package com.zenvetia.calligraphy

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService
import res.R

internal class GetPaintingParamsTask {
    suspend fun execute(): RespBase<JsonObject> {
        val request = JsonObject().apply {
            addProperty("keyName", "TASK_LIST")
        }
        return try {
            val respDataJavaBean = ZenvetiaService.create(ConfigApi::class.java).getBaseConfig(request)
            // A server-side failure is also reported with the local network-error text, not the
            // server's message.
            if (respDataJavaBean.isSuccess && respDataJavaBean.value != null) {
                respDataJavaBean
            } else {
                RespJavaBeanError(AppContextHolder.app.getString(R.string.CommonConfigManager_string_network_error))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            RespJavaBeanError(AppContextHolder.app.getString(R.string.CommonConfigManager_string_network_error))
        }
    }
}
