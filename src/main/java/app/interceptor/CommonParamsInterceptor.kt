package app.interceptor

import app.userinfo.AppPreferences
import app.userinfo.UserManager
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Fills the params that a service names in its "common_params" header (userId, brandId,
 * channelAppId, version_info) into the url's query, and strips the header. A param the
 * url already holds is kept; an unknown name is ignored.
 */
class CommonParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val names = original.header(KEY_COMMON)?.split(",")?.map { it.trim() }
            ?: return chain.proceed(original)
        val url = original.url.newBuilder()
        names.forEach { name ->
            val value = when (name) {
                "userId" -> UserManager.userId.get().toString()
                "brandId" -> AppPreferences.apiMallBrandId.get().toString()
                "channelAppId" -> AppConfig.dailyStudyModuleName
                "version_info" -> AppRuntime.runtime.version
                else -> null
            }
            if (value != null && original.url.queryParameter(name) == null) {
                url.addQueryParameter(name, value)
            }
        }
        return chain.proceed(original.newBuilder().removeHeader(KEY_COMMON).url(url.build()).build())
    }

    companion object {
        private const val KEY_COMMON = "common_params"
    }
}
