/*
 * Asks the painting API, from the Default dispatcher, to reduce the reward number for the current
 * user, sending only the user id in a JSON body.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService as ApiServiceFactory
import res.R
import app.userinfo.UserManager

suspend fun reduceRewardNumber(): RespBase<Any> = withContext(Dispatchers.Default) {
    val jobj = JsonObject().apply {
        addProperty("userId", UserManager.getUserInfo().userId)
    }
    // The payload is typed as Any and no conversion is applied; exceptions are printed and mapped
    // to a localized network-error response.
    return@withContext try {
        ApiServiceFactory.create(PaintingApiService::class.java).reduceRewardNumber(
            jobj
        )
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(error = app.getString(R.string.BBSRepository_string_network_error))
    }
}
