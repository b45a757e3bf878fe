/*
 * Requests daily check-in data, optionally for one date, by posting a JSON body to the painting
 * API from the Default dispatcher. On an exception the error response carries the exception
 * message, or the localized network-error text when that message is null.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.checkin.DailyCheckInDataObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService as ApiServiceFactory
import res.R

suspend fun getDailyCheckIn(showDate: String? = null): RespBase<DailyCheckInDataObject> = withContext(Dispatchers.Default) {
    val jobj = JsonObject().apply {
        addProperty("resource", 1)
        // showDate is added only when it is non-null, so the default call leaves the field out of
        // the body.
        showDate?.apply {
            addProperty("showDate", this)
        }
    }
    return@withContext try {
        ApiServiceFactory.create(PaintingApiService::class.java).getDailyCheckIns(jobj)
    } catch (e: Exception) {
        RespJavaBeanError(error = e.message ?: app.getString(R.string.BBSRepository_string_network_error))
    }
}
