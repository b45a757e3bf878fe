/*
 * Fetches the current user's VIP type ids, stores them in UserManager.vipSkuList when present and
 * returns the response.
 */
package com.zenvetia.calligraphy

import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import app.network2.ZenvetiaService
import app.userinfo.UserManager

/**
 * 获取用户VIP权益
 *
 */
internal class GetUserPermissionTask {
    suspend fun execute(): RespDataJavaBean<List<Int>> {
        try {
            val allSku = ZenvetiaService.create(ConfigApi::class.java).getTypeByUserId()
            if (allSku.isSuccessDataNotNull) {
                UserManager.vipSkuList.put(allSku.data!!)
            }
            return allSku
        } catch (e: Exception) {
            // The exception is dropped without logging and mapped to an error built with no
            // arguments.
            return RespDataJavaBeanError()
        }

    }
}
