/*
 * Fills in the headers every outgoing request carries, then passes the request down the chain.
 * intercept copies the original headers, adds user, app, brand, market and device fields, most
 * only when the caller left them unset, applies the internal common_header directive and a last
 * brandId fallback, and replaces the request's headers with the result.
 */
package app.interceptor

import app.config.ApiConfig
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.base.KeyConfig
import com.zenvetia.calligraphy.utils.DensityUtils
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor : Interceptor {
    companion object {
        private const val KEY_COMMON = "common_header"
        private const val VALUE_API_MALL_BRAND_ID = "mail_brandId"
        private const val VALUE_JOINT_MALL_BRAND_ID = "app_brandid"
    }

    private var deviceId: String? = null

    /**
     * Re-reads the stored id while the cached value is null or empty, so a missing id is retried
     * on later requests and is sent as an empty string until then.
     */
    private fun getDeviceId(): String {
        if (deviceId.isNullOrEmpty()) {
            deviceId = AppPreferences.deviceOaid.get()
        }
        return deviceId ?: ""
    }

    /**
     * Computed once per interceptor, on the first request that lacks its own marketChannel header.
     */
    private val marketChannelHolder by lazy {
        DensityUtils.getMarketChannel(AppContextHolder.getContext())
    }

    private val marketChannel: String
        get() = marketChannelHolder

    /**
     * Treats common_header as comma-separated tokens matched exactly, without trimming; each known
     * token sets brandId from its preference only while brandId is blank, so the first one wins:
     * mail_brandId,app_brandid uses the api mall id. The directive is then removed so it is never
     * sent.
     */
    private fun Headers.Builder.applyCommonHeaders() {
        val commons = get(KEY_COMMON)?.split(",")
        if (commons.isNullOrEmpty()) {
            return
        }
        commons.forEach {
            when (it) {
                VALUE_API_MALL_BRAND_ID -> {
                    if (get("brandId").isNullOrBlank()) {
                        add("brandId", AppPreferences.apiMallBrandId.get().toString())
                    }
                }

                VALUE_JOINT_MALL_BRAND_ID -> {
                    if (get("brandId").isNullOrBlank()) {
                        add("brandId", AppPreferences.jointMallBrandId.get().toString())
                    }
                }
            }
        }
        removeAll(KEY_COMMON)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val originalHeaders = original.headers
        val requestBuilder = original.newBuilder()
        val builder = originalHeaders.newBuilder()

        // 基础字段的初始化
        val channelCode = originalHeaders["appChannelCode"]
        if (channelCode.isNullOrEmpty()) {
            builder.add("appChannelCode", ApiConfig.appKey)
        }
        val userId = originalHeaders["userId"]
        if (userId.isNullOrEmpty()) {
            builder.add("userId", UserManager.userId.get().toString())
        }
        val extUserId = originalHeaders["extUserId"]
        if (extUserId.isNullOrEmpty()) {
            builder.add("extUserId", UserManager.extUserId.get().toString())
        }
        // 初始化一些基础字段
        KeyConfig.let {
            // appId, and version in the form app_<version>, are added without checking the
            // existing headers.
            builder.add("appId", it.WX_APPKEY_RELEASE)
            val version = AppRuntime.runtime.version
            builder.add("version", "app_$version")
            val appBrandKey = originalHeaders["appBrandKey"]
            if (appBrandKey.isNullOrEmpty()) {
                builder.add("appBrandKey", it.APP_BRAND_KEY)
            }
        }
        val socialBrandId = originalHeaders["socialBrandId"]
        if (socialBrandId.isNullOrEmpty()) {
            builder.add("socialBrandId", AppPreferences.jointMallBrandId.get().toString())
        }
        // 市场信息
        val market = originalHeaders["marketChannel"]
        if (market.isNullOrEmpty()) {
            builder.add("marketChannel", marketChannel)
        }
        // 设备信息
        builder.add("os", "android")
        builder.add("deviceId", getDeviceId())

        // 在构建前，处理 common_header
        builder.applyCommonHeaders()

        // 假如 brandId 不存在，则补全
        if (builder["brandId"].isNullOrEmpty()) {
            builder.add("brandId", AppPreferences.jointMallBrandId.get().toString())
        }

        val request = requestBuilder.headers(builder.build()).build()
        return chain.proceed(request)
    }
}
