/*
 * Calls AccountApi.visitorLogin with no body. Any exception yields an error bean with a fixed
 * literal message rather than a string resource. visitorLoginSuspend ignores failed results, so
 * that message is not shown there.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import app.network2.ZenvetiaService as ServiceFactory
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

internal suspend fun visitorLoginRequest(): RespDataJavaBean<JSONObject> {
    return try {
        ServiceFactory.create(AccountApi::class.java).visitorLogin()
    } catch (e: Exception) {
        RespDataJavaBeanError("游客登录失败")
    }
}
