package com.zenvetia.calligraphy.ui.bbs

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespJavaBeanError
import com.zenvetia.calligraphy.ui.bbs.home.homeprime.SkuVipInfoDataObject
import app.network2.ZenvetiaService as ApiServiceFactory
import app.resources.StringResourceIds
import app.userinfo.UserManager

internal class GetSkuVipSettingsCoroutine {
    suspend operator fun invoke(): RespBase<SkuVipInfoDataObject> {
        val body = JsonObject()
        // The endpoint takes user ids as a list under "userIds", so the single current id is
        // wrapped in a one-element array.
        val userIds = JsonArray()
        userIds.add(UserManager.getInstance().getUserId())
        body.add("userIds", userIds)
        // Any exception returns an error response instead of throwing.
        return try {
            ApiServiceFactory.create(PaintingApiService::class.java).getVipByUsers(body)
        } catch (ex: Exception) {
            ex.printStackTrace()
            RespJavaBeanError(
                AppContextHolder.getContext().getString(StringResourceIds.BBSRepository_string_network_error)
            )
        }
    }
}
