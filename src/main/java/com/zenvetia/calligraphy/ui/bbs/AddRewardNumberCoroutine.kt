/*
 * Posts the signed-in user's id to the painting service's addRewardNumber call and hands back its
 * response, or an error response if the request throws.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import app.network2.ZenvetiaService as ApiServiceFactory
import app.resources.StringResourceIds
import app.userinfo.UserManager

internal class AddRewardNumberCoroutine {
    suspend operator fun invoke()
            : RespBase<Any> {
        val body = JsonObject()
        body.addProperty("userId", UserManager.getInstance().getUserId())
        // Any exception from creating the service or making the call is printed and turned into an
        // error carrying the localized network-error text, so a failed request reaches the caller
        // as a RespBase rather than as an exception.
        return try {
            ApiServiceFactory.create(PaintingApiService::class.java).addRewardNumber(body)
        } catch (ex: Exception) {
            ex.printStackTrace()
            RespJavaBeanError(
                AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error)
            )
        }
    }
}
