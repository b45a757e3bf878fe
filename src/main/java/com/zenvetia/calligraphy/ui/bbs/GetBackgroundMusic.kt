/*
 * Fetches the list of background music strings from the painting API; an exception during the call
 * is printed and replaced by an error response with the localized network-error message.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService
import resources.R

suspend fun getBackgroundMusic(): RespBase<List<String>> {
    return try {
        ZenvetiaService.create(PaintingApiService::class.java).getBackgroundMusic()
    } catch (e: Exception) {
        e.printStackTrace()
        RespJavaBeanError(AppContextHolder.getAppContext().getString(R.string.BBSRepository_string_network_error))
    }
}
