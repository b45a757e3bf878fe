/*
 * Submits the caller-built sign-up JSON unchanged. On an exception it returns a
 * RespDataJavaBeanError that holds a fixed literal message and the exception itself, instead of
 * the localized resource text.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import app.network2.ZenvetiaService as RetrofitClient

internal suspend fun reqSignUpDrainageExperienceContinuation(param: JsonObject): RespDataJavaBean<Boolean> {
    return try {
        RetrofitClient.create(PaintingApiService::class.java).addSignUp(param)
    } catch (e: Exception) {
        e.printStackTrace()
        RespDataJavaBeanError<Boolean>(
            "网络请求异常",
            e,
        )
    }
}
