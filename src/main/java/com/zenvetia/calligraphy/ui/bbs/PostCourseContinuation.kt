/*
 * Fetches the course shown for a post's SKU for the current user, calling the painting API with
 * the SKU id and user id on the Default dispatcher and returning its response. On failure the
 * error response carries the exception message, or the localized network-error text when that
 * message is null.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostCourseDataObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService as ApiServiceFactory
import res.R
import app.userinfo.UserManager

suspend fun getPostCourse(skuId: String): RespBase<PostCourseDataObject> = withContext(Dispatchers.Default) {
    val jsonObject = JsonObject()
    jsonObject.addProperty("skuId", skuId)
    jsonObject.addProperty("userId", UserManager.getUserInfo().userId)
    return@withContext try {
        ApiServiceFactory.create(PaintingApiService::class.java).getTaskShow(
            skuId,
            UserManager.getUserInfo().userId
        )
    } catch (e: Exception) {
        RespJavaBeanError(error = e.message ?: app.getString(R.string.BBSRepository_string_network_error))
    }
}
