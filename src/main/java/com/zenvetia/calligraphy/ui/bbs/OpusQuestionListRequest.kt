/*
 * Fetches the opus question data for the current user, sending only the user id.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.painting.quiz.QuizResponseDataObject

internal suspend fun opusQuestionList(): RespBase<QuizResponseDataObject> {
    val jsonObject = JsonObject()
    jsonObject.addProperty("userId", UserManager.getInstance().getUserId())
    // The service response is returned unchanged whether or not it succeeded; only a thrown
    // exception is replaced by an error response holding the localized network-error text.
    return try {
        ZenvetiaService.create(PaintingApiService::class.java).getOpusQuestions(jsonObject)
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
