/*
 * Reports that the current user viewed an opus by calling the painting API with the opus id and
 * user id on the Default dispatcher.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService as ApiServiceFactory
import res.R
import app.userinfo.UserManager

/**
 * 记录浏览历史
 */
suspend fun recordBrowseHistory(opusId: Int): RespDataJsonObj = withContext(Dispatchers.Default) {
    return@withContext try {
        ApiServiceFactory.create(PaintingApiService::class.java)
                .recordBrowseHistory(
                        opusId,
                        UserManager.getUserInfo().userId
                )
    } catch(e: Exception) {
        // Failure yields a JSON-object error type rather than a RespJavaBeanError, so callers
        // receive a RespDataJsonObj in both cases.
        e.printStackTrace()
        RespDataJsonObjError(app.getString(R.string.BBSRepository_string_network_error))
    }
}
