/*
 * Posts phone, verifyCode and nationalCode to AccountApi.checkSMS as one JSON object; nationalCode
 * is empty when the login is not abroad. An exception becomes an error bean with the
 * verification-code-error string. checkSMS then shows that string as a toast and does not post to
 * its LiveData.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import app.network2.ZenvetiaService as ServiceFactory
import app.res2.StringIds
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

internal suspend fun checkSmsRequest(
    phone: String,
    verifyCode: String,
    viewModel: AccountInfoViewModel
): RespDataJavaBean<JSONObject> {
    return try {
        val map = JSONObject()
        map.put("phone", phone)
        map.put("verifyCode", verifyCode)
        map.put("nationalCode", viewModel.getNationalCode())
        ServiceFactory.create(AccountApi::class.java).checkSMS(map)
    } catch (e: Exception) {
        RespDataJavaBeanError(AppRuntime.instance.context.getString(StringIds.daily_verification_code_error))
    }
}
