/*
 * Asks the service for a QR code URL for sourceCode and the current user. On failure it returns
 * the exception's own message, or the localized network error text when that message is null, and
 * prints nothing.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService as RetrofitClient
import res.R
import app.userinfo.UserManager

suspend fun getQrCodeUrl(sourceCode: String): RespBase<String?> {
    return try {
        RetrofitClient.create(PaintingApiService::class.java).getQrCodeUrl(sourceCode, UserManager.userId().get())
                as RespBase<String?>
    } catch (e: Exception) {
        RespJavaBeanError(e.message
                ?: app.getString(R.string.BBSRepository_string_network_error))
    }
}
