package com.zenvetia.calligraphy

import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.network2.ZenvetiaService as ServiceCreator
import res.R
import app.userinfo.AppPreferences
import app.userinfo.CacheStore
import app.userinfo.UserManager

/**
 * 公共配置，请求接口并缓存
 */
object CommonConfigManager {


    private suspend fun getConfigNoUserId() = coroutineScope {
        // awaitAll fails on the first exception and cancels the remaining requests.
        listOf(
            async { getComplaints() },//投诉项
            async { loadConfigArray() },
            async { loadConfigObject() },
        ).awaitAll()
    }

    /**
     * 投诉项
     */
    private suspend fun getComplaints(): RespDataJavaBean<JsonObject> = coroutineScope {
        val body = JsonObject()
        body.addProperty("keyName", "APP_BASE_DATA")
        try {
            ServiceCreator.create(ConfigApi::class.java).getBaseConfigAlt(body).apply {
                if (isSuccessDataNotNull()) {
                    // Data is cached as its JSON string.
                    CacheStore.putString("user_complaint_key", "${data}")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning an error bean instead of rethrowing keeps a failed complaint request from
            // cancelling the sibling requests in awaitAll.
            RespDataJavaBeanError(
                AppContextHolder.app.getString(R.string.CommonConfigManager_string_network_error)
            )
        }
    }


    private suspend fun getConfigNeedUserId(isForce: Boolean): List<Any> {
        coroutineScope {
            // coroutineScope waits for the launched child, so loadBaseConfig finishes before any
            // of the requests below start.
            launch { loadBaseConfig(isForce) }
        }
        return coroutineScope {
            listOf(
                async { loadUserInfo(isForce) }, //查询用户信息

                async { loadIntList() },
                async { loadUserVips(isForce) }//查询vip信息
            ).awaitAll()
        }
    }


    private suspend fun getBfUserId(isForce: Boolean) = coroutineScope {
        // Fetches only when forced, logged out, or the user id is still 0.
        if (isForce || !AppPreferences.getLoginStatus().value || UserManager.getUserId().value == 0) {
            val response = ServiceCreator.create(ConfigApi::class.java).getBaseConfig()
            if (response.isSuccessDataNotNull()) {
                saveDailyUserInfo(response.data!!)
            }
        }
    }

}
