package com.zenvetia.calligraphy

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.user.UserVipWrap
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService
import app.interceptor.TimingInterceptor
import app.res.common.CoreStringRes

object CommonConfigManager {
    /**
     * Failures are printed and swallowed instead of being passed to the caller.
     */
    suspend fun syncApiTime() = withContext(Dispatchers.IO) {
        try {
            var apiTime = 0L
            val apiService = ZenvetiaService.create(ConfigApi::class.java)
            val apiResponse = apiService.getSystemTime()
            if (apiResponse.isSuccessDataNotNull() && apiResponse.value!! > 0) {
                apiTime = apiResponse.value!!
            }
            // A missing, failed or non-positive server time leaves the previously set offset
            // unchanged.
            if (apiTime > 0) {
                // The offset is server time minus the local clock: a server time of 1,000,500 ms
                // against a local 1,000,000 gives +500.
                val offset = apiTime - System.currentTimeMillis()
                TimingInterceptor.setServerTimeOffset(offset)
            }
            Unit
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With isForce, the request is sent even when the user id or brand id is not positive.
     */
    suspend fun getUserVips(isForce: Boolean): RespDataJavaBean<List<UserVip>> = withContext(Dispatchers.IO) {
        val resp: RespDataJavaBean<UserVipWrap>
        // Without force, both a user id and a brand id are required
        if (!isForce && (UserManager.getUserId().get() <= 0 || AppPreferences.getApiMallBrandId().get() <= 0))
            return@withContext RespDataJavaBeanError(AppContextHolder.getApp().getString(CoreStringRes.CommonConfigManager_string_api_post_failed))
        val uIds = JsonArray().apply {
            add(UserManager.getUserId().get())
        }
        val params = JsonObject().apply {
            add("userIds", uIds)
            addProperty("isCheckVipProduct", true)
        }
        resp = getUserVips(params)
        if (resp.isSuccessDataNotNull()) {
            val userVips = resp.data!!.convUserVips()
            // The stored VIP list and member settings are replaced only on success; a failed
            // request leaves them as they were.
            UserManager.getUserVips().set(userVips)
            UserManager.getMemberSettings().set(resp.data.memberSettings)
            RespDataJavaBean(20000, "", userVips)
        } else
            RespDataJavaBeanError(errorStr = AppContextHolder.getApp().getString(CoreStringRes.CommonConfigManager_string_api_post_failed))
    }

    /**
     * Exceptions from creating or calling the service become an error response that carries the
     * exception.
     */
    private suspend fun getUserVips(params: JsonObject): RespDataJavaBean<UserVipWrap> = withContext(Dispatchers.IO) {
        try {
            val apiService = ZenvetiaService.create(ConfigApi::class.java)
            apiService.getVipByUsers(params)
        } catch (e: Exception) {
            e.printStackTrace()
            RespDataJavaBeanError(errorStr = AppContextHolder.getApp().getString(CoreStringRes.CommonConfigManager_string_network_error), myException = e)
        }
    }
}
