/*
 * Posts the current user's profile fields to getExternalUser and returns the response unchanged.
 * Any exception is logged and turned into an error object that carries the localized network-error
 * string.
 */
package com.zenvetia.calligraphy

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObj
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJsonObjError
import api.ApiConfig
import app.network2.ZenvetiaService
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import res.R

internal class GetIMallUserIdTask {
    suspend fun execute(): RespDataJsonObj {
        val requestJsonObj = JsonObject().apply {
            addProperty("brandId", AppPreferences.apiMallBrandId.get())
            addProperty("phone", UserManager.phone.get())
            // An empty nick name is replaced by the literal default, so nickName is never sent
            // empty.
            addProperty("nickName", if (UserManager.nickName.get().isNotEmpty()) UserManager.nickName.get() else "APP用户")
            addProperty("appId", "APP")
            addProperty("sdkUserId", UserManager.sdkUserId.get())
            // The source code is APP_ followed by the environment name from ApiConfig.
            addProperty("sourceCode", "APP_" + ApiConfig.envName())
        }
        return try {
            ZenvetiaService.create(ConfigApi::class.java).getExternalUser(requestJsonObj)
        } catch (e: Exception) {
            e.printStackTrace()
            RespDataJsonObjError(AppContextHolder.app.getString(R.string.CommonConfigManager_string_network_error))
        }
    }
}
