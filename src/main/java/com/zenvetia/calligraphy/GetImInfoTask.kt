/*
 * Looks up IM account info for the current SDK user id and returns it, or null on failure.
 */
package com.zenvetia.calligraphy

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.user.ImUserInfo
import app.network2.ZenvetiaService
import app.userinfo.UserManager

/**
 * 获取IM配置信息
 *
 */
internal class GetImInfoTask {
    suspend fun execute(): ImUserInfo? {
        val request = JsonObject().apply {
            addProperty("userId", UserManager.sdkUserId.get())
        }

        try {
            val respDataJavaBean = ZenvetiaService.create(ConfigApi::class.java).findImUser(request)
            // Null is returned both for an unsuccessful or empty reply and for a thrown exception,
            // so callers cannot tell these apart.
            if (respDataJavaBean.isSuccess && respDataJavaBean.value != null) {
                return respDataJavaBean.data
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

        return null
    }
}
