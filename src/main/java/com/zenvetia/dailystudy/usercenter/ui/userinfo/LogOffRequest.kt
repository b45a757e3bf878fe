/*
 * Sends the stored userId to AccountApi.userLogOff. When the call throws, it returns an error bean
 * with the logout-failure string. userLogOff in the view model only tests the response code, so
 * that text is never shown there.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import app.network2.ZenvetiaService as ServiceFactory
import app.res2.StringIds
import app.userinfo.UserManager
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

internal suspend fun logOffRequest(): RespDataJavaBean<Boolean> {
    return try {
        val map = JSONObject()
        map.put("userId", UserManager.userId.value)
        ServiceFactory.create(AccountApi::class.java).userLogOff(map)
    } catch (e: Exception) {
        RespDataJavaBeanError(AppRuntime.instance.context.getString(StringIds.daily_user_logout_fail))
    }
}
