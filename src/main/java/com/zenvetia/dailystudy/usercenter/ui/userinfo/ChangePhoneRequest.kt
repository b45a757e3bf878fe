/*
 * Sends the old phone, the new phone and nationalCode as one JSON body to AccountApi.changePhone
 * and returns its bean. Any exception becomes an error bean carrying the change-phone failure
 * string, which AccountInfoViewModel.changePhone shows in its warning toast.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import app.network2.ZenvetiaService as ServiceFactory
import app.res2.StringIds
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import org.json.JSONObject

internal suspend fun changePhoneRequest(oldPhone: String, newPhone: String, viewModel: AccountInfoViewModel): RespDataJavaBean<Boolean> {
    return try {
        val map = JSONObject()
        map.put("oldPhone", oldPhone)
        map.put("newPhone", newPhone)
        map.put("nationalCode", viewModel.getNationalCode())
        ServiceFactory.create(AccountApi::class.java).changePhone(map)
    } catch (e: Exception) {
        RespDataJavaBeanError(AppRuntime.instance.context.getString(StringIds.daily_change_phone_num_fail))
    }
}
