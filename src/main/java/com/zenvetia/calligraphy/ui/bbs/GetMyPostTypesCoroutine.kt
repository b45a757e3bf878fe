/*
 * Loads the list of work types the signed-in user has submitted, through the painting service's
 * getUserSubmitTaskList call keyed by user id, and returns it as a RespBase holding a list of
 * MyWorkTypeDataObject.
 */
package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.mywork.MyWorkTypeDataObject
import app.network2.ZenvetiaService as ApiServiceFactory
import app.resources.StringResourceIds
import app.userinfo.UserManager

internal class GetMyPostTypesCoroutine {
    suspend operator fun invoke()
            : RespBase<List<MyWorkTypeDataObject>> {
        val body = JsonObject()
        body.addProperty("userId", UserManager.getInstance().getUserId())
        // On any exception the trace is printed and the caller gets an error response with the
        // localized network-error message instead of a list.
        return try {
            ApiServiceFactory.create(PaintingApiService::class.java).getUserSubmitTaskList(body)
        } catch (ex: Exception) {
            ex.printStackTrace()
            RespJavaBeanError(
                AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error)
            )
        }
    }
}
