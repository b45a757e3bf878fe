/*
 * Requests a page path for a key under the default brand. The caller's id key name and production
 * id, source code and URL go into extraParam, together with the current user id as shareUserId.
 * The reply passes through only when it reports success and carries a value. Otherwise, or on any
 * exception, the same localized network-error response is returned, so callers cannot tell these
 * cases apart.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.page.PagePathDataObject
import com.zenvetia.calligraphy.utils.PaintingParams
import app.network2.ZenvetiaService
import resources.R
import app.userinfo.UserManager

suspend fun getPagePath(
    idKeyName: String,
    productionId: Int,
    sourceCode: String,
    roundDetailId: Int,
    url: String,
    key: String
): RespBase<PagePathDataObject> {
    val extraParam = JsonObject().also {
        it.addProperty(idKeyName, productionId)
        it.addProperty("sourceCode", sourceCode)
        // A round detail id of 0 means none, so taskDetailId is left out of the request.
        if (roundDetailId != 0) {
            it.addProperty("taskDetailId", roundDetailId)
        }
        it.addProperty("shareUserId", UserManager.userIdPref().get())
        it.addProperty("url", url)
    }

    val jsonObject = JsonObject().apply {
        addProperty("brandId", PaintingParams.defaultBrand)
        addProperty("key", key)
        add("extraParam", extraParam)
    }

    return try {
        ZenvetiaService.create(PaintingApiService::class.java).getPagePath(jsonObject).let {
            if (it.isSuccess() && it.value != null) {
                it
            } else {
                RespJavaBeanError(AppContextHolder.getAppContext().getString(R.string.BBSRepository_string_network_error))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getAppContext().getString(R.string.BBSRepository_string_network_error))
    }
}
