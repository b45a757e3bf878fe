/*
 * Builds a JSON request for one page of a painting search and sends it through the painting API
 * service. If the call throws, it returns a RespJavaBeanError carrying the localized network-error
 * message instead of propagating the exception, so callers always receive a RespBase.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService as ServiceFactory
import bbs.R
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingSearchDataObject
import com.zenvetia.calligraphy.utils.PaintingParams
import app.userinfo.UserManager

suspend fun searchPaintingListCoroutine(
    page: Int,
    pageSize: Int,
    opusCategory: String?,
    inputText: String?,
    opusContent: String?,
    opusTime: String?,
    opusAuthor: String?
): RespBase<PageResponseDataObject<PaintingSearchDataObject>> {
    // Brand, page number, page size and the current user's id are always sent. Each filter is
    // added only when it is neither null nor empty, so an empty string leaves the key out of the
    // request rather than sending "".
    val params = JsonObject().apply {
        addProperty("brandId", PaintingParams.defaultBrand)
        addProperty("pageNum", page)
        addProperty("pageSize", pageSize)
        addProperty("userId", UserManager.getUserInfo().userId)
        if (!opusCategory.isNullOrEmpty()) {
            addProperty("opusCategory", opusCategory)
        }
        if (!inputText.isNullOrEmpty()) {
            addProperty("inputText", inputText)
        }
        if (!opusContent.isNullOrEmpty()) {
            addProperty("opusContent", opusContent)
        }
        if (!opusTime.isNullOrEmpty()) {
            addProperty("opusTime", opusTime)
        }
        if (!opusAuthor.isNullOrEmpty()) {
            addProperty("opusAuthor", opusAuthor)
        }
    }

    // Any Exception from creating the service or from the request is printed and turned into an
    // error response, so this function returns normally even when the network fails.
    return try {
        ServiceFactory.create(PaintingApiService::class.java).listPaintings(params)
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError((AppContextHolder.getContext().getString(R.string.BBSRepository_string_network_error)))
    }

}
