/*
 * Asks the server whether the stored userId and userToken pair is still valid. On any exception it
 * returns code 200 with data true. A failed request therefore looks like a valid token, and
 * checkToken posts no overdue message.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import app.network2.ZenvetiaService as ServiceFactory
import app.userinfo.UserManager
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import org.json.JSONObject

internal suspend fun checkTokenRequest(): RespDataJavaBean<Boolean> {
    return try {
        val map = JSONObject()
        map.put("userId", UserManager.userId.value)
        map.put("userToken", UserManager.userToken.value)
        ServiceFactory.create(AccountApi::class.java).checkToken(map)
    } catch (e: Exception) {
        RespDataJavaBean(200, "", true)
    }
}
