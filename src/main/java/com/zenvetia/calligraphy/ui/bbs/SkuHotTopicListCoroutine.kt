/*
 * Fetches the hot comment topics for the current user as a list of HotTopicDataObject, which can
 * be narrowed to one skuType. Failures are printed and become a RespJavaBeanError with the
 * localized network error message.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.HotTopicDataObject
import app.network2.ZenvetiaService as RetrofitClient
import res.R
import app.userinfo.UserManager

suspend fun getHomeSkuHotTopicList(skuType: String?):RespBase<List<HotTopicDataObject?>?>?{
    val param = JsonObject()
    param.addProperty("userId", UserManager.userId().get())
    // Only null omits skuType, so an empty string is still sent to the server, unlike the
    // isNullOrEmpty checks in getHomePaintingList.
    if(skuType != null) param.addProperty("skuType", skuType)
    return try {
        RetrofitClient.create(PaintingApiService::class.java).getHotCommentTopics(param)
                as RespBase<List<HotTopicDataObject?>?>?
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(app.getString(R.string.BBSRepository_string_network_error))
    }
}
