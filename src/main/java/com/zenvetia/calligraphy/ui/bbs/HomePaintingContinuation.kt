/*
 * Loads the painting home page data for the current user by posting a JSON body to the painting
 * API on the Default dispatcher, and returns the service response as it comes.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.painting.PaintingHomeDataObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService as ApiServiceFactory
import res.R
import app.userinfo.UserManager

/**
 * 获取“画”首页数据
 */
suspend fun getHomePainting(previousOpusId: Int? = null): RespBase<PaintingHomeDataObject> =
    withContext(Dispatchers.Default) {
        val jobj = JsonObject().apply {
            addProperty("userId", UserManager.getUserInfo().userId)
            // previousOpusId is added only when given, so a call with the default null omits the
            // field entirely.
            previousOpusId?.apply {
                addProperty("previousOpusId", this)
            }
        }
        return@withContext try {
            ApiServiceFactory.create(PaintingApiService::class.java).getPaintingHomePage(
                jobj
            )
        } catch (e: Exception) {
            // The exception is printed and replaced by a generic network-error response, so its
            // own message is not passed to the caller.
            e.printStackTrace()
            RespJavaBeanError(error = app.getString(R.string.BBSRepository_string_network_error))
        }
    }
