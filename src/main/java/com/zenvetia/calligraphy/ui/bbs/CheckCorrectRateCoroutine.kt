/*
 * Fetches the signed-in user's quiz correct-rate result from the painting service's
 * checkCorrectRate call, sending only the user id, and returns it as a RespBase of
 * QuizResultDataObject.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.painting.quiz.QuizResultDataObject
import app.network2.ZenvetiaService as ApiServiceFactory
import app.resources.StringResourceIds
import app.userinfo.UserManager

internal class CheckCorrectRateCoroutine {
    suspend operator fun invoke()
            : RespBase<QuizResultDataObject> {
        val body = JsonObject()
        // The user id is read on each invoke, so one instance follows whoever is signed in when it
        // runs.
        body.addProperty("userId", UserManager.getInstance().getUserId())
        // A thrown request becomes a printed stack trace plus an error response with the localized
        // network-error string.
        return try {
            ApiServiceFactory.create(PaintingApiService::class.java).checkCorrectRate(body)
        } catch (ex: Exception) {
            ex.printStackTrace()
            RespJavaBeanError(
                AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error)
            )
        }
    }
}
