/*
 * Requests an SMS code for phone, sending nationalCode plus isInternal, which is 0 when the login
 * is abroad and 1 otherwise, so both fields follow the same preference. On an exception, the
 * send-failure string comes back in an error bean for sendSMS to show as a toast.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import app.network2.ZenvetiaService as ServiceFactory
import app.res2.StringIds
import app.userinfo.AppPreferences
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

internal suspend fun sendSmsRequest(phone: String, viewModel: AccountInfoViewModel): RespDataJavaBean<JSONObject> {
    return try {
        val map = JSONObject()
        map.put("phone", phone)
        map.put("nationalCode", viewModel.getNationalCode())
        map.put("isInternal", if (AppPreferences.loginIsAbroad.value) 0 else 1)
        ServiceFactory.create(AccountApi::class.java).sendSMS(map)
    } catch (e: Exception) {
        RespDataJavaBeanError(AppRuntime.instance.context.getString(StringIds.daily_send_verification_code_fail))
    }
}
