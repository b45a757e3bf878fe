/*
 * Fetches the full SKU list, caches its JSON text under qualitySkuConfig on success and returns
 * the response as received.
 */
package com.zenvetia.calligraphy

import com.google.gson.JsonArray
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import app.network2.ZenvetiaService
import app.userinfo.CacheStore
import res.R

/**
 * 获取SKU
 *
 */
internal class GetQualitySkuTask {

    suspend fun execute(): RespDataJavaBean<JsonArray> {
        return try {
            val allSku = ZenvetiaService.create(ConfigApi::class.java).getAllSku()
            if (allSku.isSuccess && allSku.value != null) {
                CacheStore.putString("qualitySkuConfig", allSku.value.toString())
            }
            // Unsuccessful replies are returned unchanged and leave the previous cache intact.
            // Only a thrown exception becomes the network-error response.
            allSku
        } catch (e: Exception) {
            e.printStackTrace()
            RespDataJavaBeanError<JsonArray>(AppContextHolder.app.getString(R.string.CommonConfigManager_string_network_error))
        }
    }
}
