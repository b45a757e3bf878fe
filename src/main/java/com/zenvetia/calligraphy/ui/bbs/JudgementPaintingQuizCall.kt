/*
 * Sends the current user's chosen option for a painting quiz question to the judge endpoint and
 * returns the server's judgement response.
 */
package com.zenvetia.calligraphy.ui.bbs

import app.network2.ZenvetiaService as ApiServiceFactory
import app.resources.StringResourceIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.painting.quiz.QuizJudgementDataObject

suspend fun judgementPaintingQuizCall(
    opusQuestionId: Int,
    opusOptionId: Int,
    ouqId: Int
): RespBase<QuizJudgementDataObject> {
    // The JSON body is built before the try, so only the request itself is guarded.
    val json = JsonObject()
    json.addProperty("userId", UserManager.userId().get())
    json.addProperty("opusQuestionId", opusQuestionId)
    json.addProperty("opusOptionId", opusOptionId)
    json.addProperty("ouqId", ouqId)
    return try {
        ApiServiceFactory.create(PaintingApiService::class.java)
            .judgePainting(json)
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
