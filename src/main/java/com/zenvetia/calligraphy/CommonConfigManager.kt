package com.zenvetia.calligraphy

import android.content.Context
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.net.retrofit.bean.RespBase
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.user.DailyUserInfo
import com.zenvetia.calligraphy.user.UserVipWrap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.network2.ZenvetiaService
import app.network2.ZenvetiaService as ServiceCreator
import app.interceptor.TimingInterceptor
import res.R
import app.userinfo.AppPreferences
import app.userinfo.CacheStore
import app.userinfo.UserManager

/**
 * 公共配置，请求接口并缓存
 */
object CommonConfigManager {

    /** Whether a purchase was confirmed in this run (set by the VIP page once its order is paid). */
    @Volatile
    private var paySuccess = false

    fun setPaySuccess(success: Boolean) {
        paySuccess = success
    }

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
            val userInfo = async { loadUserInfo(isForce) }
            listOf(
                userInfo, //查询用户信息

                async { loadIntList() },
                async { userInfo.await(); loadUserVips(isForce) }//查询vip信息
            ).awaitAll()
        }
    }


    private suspend fun getBfUserId(isForce: Boolean) = coroutineScope {
        // Fetches only when forced, logged out, or the user id is still 0.
        if (isForce || !AppPreferences.loginStatus.get() || UserManager.getUserId().value == 0) {
            val response = ServiceCreator.create(ConfigApi::class.java).getDailyUserId()
            if (response.isSuccessDataNotNull()) {
                saveDailyUserInfo(response.data!!)
            }
        }
    }

    /**
     * Fetches the config that needs no user, then the signed-in user's; true when every request
     * that was sent succeeded.
     */
    suspend fun fetchConfig(isForce: Boolean): Boolean {
        val noUserResults = getConfigNoUserId()
        return (noUserResults + getConfigNeedUserId(isForce)).all { it !is RespBase<*> || it.isSuccess }
    }

    /** The logged-out user's config: what needs no user, and the base parameters. */
    suspend fun fetchDefaultConfig() {
        getConfigNoUserId()
        loadBaseConfig(false)
    }

    /**
     * Called as the launcher opens, before anything is fetched: the request clock starts from the
     * device's own until checkAppConfig syncs it with the server's.
     */
    fun initialize() {
        TimingInterceptor.setServerTimeOffset(0L)
    }

    /** After the config is fetched: the request clock is synced with the server's time. */
    suspend fun checkAppConfig(context: Context) {
        syncApiTime()
    }

    /** The app's parameters (the TASK_LIST entry) that GetParamsFromServerTask stores. */
    suspend fun fetchConfig(): RespBase<JsonObject> = GetPaintingParamsTask().execute()

    suspend fun getImUserInfo() = GetImInfoTask().execute()

    private suspend fun loadBaseConfig(isForce: Boolean) = GetParamsFromServerTask().execute()

    private suspend fun loadConfigArray() = GetQualitySkuTask().execute()

    private suspend fun loadConfigObject() = GetIMallUserIdTask().execute()

    private suspend fun loadIntList() = GetUserPermissionTask().execute()

    private suspend fun loadUserInfo(isForce: Boolean) = getBfUserId(isForce)

    private suspend fun loadUserVips(isForce: Boolean) = getUserVips(isForce)

    /** Keeps the user centre's profile of the signed-in user; absent values leave the stored ones. */
    private fun saveDailyUserInfo(info: DailyUserInfo) {
        info.userId?.let { UserManager.userId.set(it) }
        info.extUserId?.let { UserManager.extUserId.set(it) }
        info.nickName?.let { UserManager.nickName.set(it) }
        info.headImgUrl?.let { UserManager.headImgUrl.set(it) }
        info.phone?.let { UserManager.phone.set(it) }
        info.loginPhone?.let { UserManager.loginPhone.set(it) }
        info.nationalCode?.let { UserManager.nationCode.set(it) }
        info.gender?.let { UserManager.sex.set(it) }
    }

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
        if (!isForce && (UserManager.getUserId().get() <= 0 || AppPreferences.apiMallBrandId.get() <= 0))
            return@withContext RespDataJavaBeanError(AppContextHolder.getApp().getString(R.string.CommonConfigManager_string_api_post_failed))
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
            RespDataJavaBeanError(errorStr = AppContextHolder.getApp().getString(R.string.CommonConfigManager_string_api_post_failed))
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
            RespDataJavaBeanError(errorStr = AppContextHolder.getApp().getString(R.string.CommonConfigManager_string_network_error), myException = e)
        }
    }

    /** The complaint page's address, from the cached complaint settings (empty when none came). */
    fun getComplaintUrl(): String =
        runCatching { org.json.JSONObject(CacheStore.getString("user_complaint_key", "")).optString("complaintUrl") }
            .getOrDefault("")

    /** The study tab shows its complaint entry only when there is a complaint page to open. */
    fun isLearnCompletionVisible(): Boolean = getComplaintUrl().isNotEmpty()
}
