/*
 * Builds a JSON request body for one page of home paintings and returns the service's paged
 * response. It always sends the brand, page number, page size and current user id, and adds each
 * filter only when it is given. Any exception is printed and turned into a RespJavaBeanError with
 * the localized network error text, so the caller gets a RespBase either way.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingSearchDataObject
import com.zenvetia.calligraphy.utils.PaintingParams
import app.network2.ZenvetiaService as RetrofitClient
import res.R
import app.userinfo.UserManager

suspend fun getHomePaintingList(
        page: Int,
        pageSize: Int,
        opusCategory: String?,
        inputText: String?,
        opusContent: String?,
        opusTime: String?,
        opusAuthor: String?,
        randomId: Int?
): RespBase<PageResponseDataObject<PaintingSearchDataObject?>?>? {
    val param = JsonObject()
    param.addProperty("brandId", PaintingParams.defaultBrand)
    param.addProperty("pageNum", page)
    param.addProperty("pageSize", pageSize)
    param.addProperty("userId", UserManager.userId().get())
    // optional filters are only sent when set
    if (!opusCategory.isNullOrEmpty()) param.addProperty("opusCategory", opusCategory)
    if (!inputText.isNullOrEmpty()) param.addProperty("inputText", inputText)
    if (!opusContent.isNullOrEmpty()) param.addProperty("opusContent", opusContent)
    if (!opusTime.isNullOrEmpty()) param.addProperty("opusTime", opusTime)
    if (!opusAuthor.isNullOrEmpty()) param.addProperty("opusAuthor", opusAuthor)
    // Unlike the text filters, randomId is still sent when it is zero, because only null leaves it
    // out; the text filters are skipped when they are empty strings too.
    if (randomId != null) param.addProperty("randomId", randomId)
    return try {
        RetrofitClient.create(PaintingApiService::class.java).listHomePaintings(param)
                as RespBase<PageResponseDataObject<PaintingSearchDataObject?>?>?
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(app.getString(R.string.BBSRepository_string_network_error))
    }
}
