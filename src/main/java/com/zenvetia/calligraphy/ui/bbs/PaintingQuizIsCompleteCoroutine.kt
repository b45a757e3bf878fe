/*
 * Asks the painting API service whether the current user's quiz is complete and passes the
 * service's Boolean response back unchanged.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService
import app.resources.StringResourceIds
import app.userinfo.UserManager

/**
 * 问答接口
 * 判断问卷是否完成
 */
suspend fun paintingQuizIsComplete(): RespBase<Boolean> {
    return try {
        // The user id goes as a bare argument rather than a JSON body, and any thrown exception
        // becomes the network-error response.
        ZenvetiaService.create(PaintingApiService::class.java).isPaintingComplete(UserManager.getUserInfo().value)
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error))
    }
}
