/*
 * Builds a JSON request from an optional SKU id, extra integer fields and an ad position, and asks
 * the painting API for the matching advertisements. Any exception thrown by the call is printed
 * and turned into an error response carrying the localized network-error text.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.advertise.AdPosition
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import app.network2.ZenvetiaService
import resources.R

suspend fun getAdvertisement(
    skuId: String?,
    extMap: Map<String, Int>?,
    position: AdPosition
): RespBase<List<AdvertiseDataObject>> {
    val ext = JsonObject()
    skuId?.let { ext.addProperty("skuId", it) }
    // Entries are added after skuId, so a "skuId" key in extMap replaces it: skuId "A" with
    // {"skuId": 3} sends 3.
    extMap?.let {
        it.forEach { (key, value) ->
            ext.addProperty(key, value)
        }
    }
    val requestBody = JsonObject().apply {
        addProperty("templateKey", position.name)
        add("ext", ext)
    }
    return try {
        ZenvetiaService.create(PaintingApiService::class.java).listAdvertises(requestBody)
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getAppContext().getString(R.string.BBSRepository_string_network_error))
    }
}
