/*
 * Builds one shared OkHttp client and one Gson instance, and hands them out through a Retrofit
 * builder that each backend object finishes with its own base URL. Implementers supply
 * getRetrofit, and createService turns a service interface into a proxy bound to whatever instance
 * getRetrofit returns at that moment. The companion's init runs once, on first use of the
 * companion, so timeouts, interceptors, cache and event listener are fixed for the process and
 * shared by every Retrofit built from newBuilder. Gson has adapters registered for the org.json
 * JSONObject and JSONArray types, which the API interfaces use as request bodies.
 */
package app.network

import android.os.Environment
import com.efs.sdk.net.OkHttpInterceptor
import com.efs.sdk.net.OkHttpListener
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zenvetia.core.netretrofit.JSONArrayAdapter
import com.zenvetia.core.netretrofit.JSONObjectAdapter
import app.interceptor.CommonParamsInterceptor
import app.interceptor.HeaderInterceptor
import app.interceptor.TimingInterceptor
import interceptor.RetryInterceptor
import interceptor.TraceInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络层提供者接口
 * 定义了获取Retrofit实例的标准方法
 */
interface RetrofitProvider {
    /**
     * 获取Retrofit实例
     * @return 配置好的Retrofit实例
     */
    fun getRetrofit(): Retrofit

    /**
     * 创建Retrofit服务接口实例
     * @param serviceClass 服务接口类
     * @return 服务接口的实现
     */
    fun <S> createService(serviceClass: Class<S>): S {
        // The proxy is tied to the Retrofit instance current at this call, so a later base URL
        // change does not reach services created before it.
        return getRetrofit().create(serviceClass)
    }

    /**
     * Retrofit配置管理类
     * 负责配置Retrofit和OkHttp客户端
     */
    companion object RetrofitConfig {
        /**
         * OkHttp客户端构建器
         */
        private val okHttpBuilder = OkHttpClient.Builder()

        /**
         * 配置好的OkHttp客户端实例
         */
        private val okHttpClient: OkHttpClient

        /**
         * Gson配置实例
         */
        private val gson: Gson

        /**
         * 初始化网络配置
         */
        init {
            // 基础配置
            okHttpBuilder.apply {
                // 设置超时时间
                connectTimeout(20, TimeUnit.SECONDS)
                // OkHttp's read and write timeouts limit each wait between bytes, not the whole
                // call, so a body arriving one chunk every 10 s never trips the 30 s limit.
                writeTimeout(30, TimeUnit.SECONDS)
                readTimeout(30, TimeUnit.SECONDS)
                // 设置不自动重试
                retryOnConnectionFailure(false)
            }

            // 添加拦截器
            okHttpBuilder.apply {
                // 请求头拦截器
                addNetworkInterceptor(HeaderInterceptor())
                // 公共参数拦截器
                addNetworkInterceptor(CommonParamsInterceptor())
                // 日志拦截器
                addInterceptor(HttpLoggingInterceptor().also {
                    // NONE keeps headers and request and response bodies out of the device log.
                    it.level = HttpLoggingInterceptor.Level.NONE
                })

                // Stetho网络调试拦截器
                addNetworkInterceptor(StethoInterceptor())
                // 请求追踪拦截器
                addNetworkInterceptor(TraceInterceptor())
                // 请求计时拦截器
                addNetworkInterceptor(TimingInterceptor())
                // 重试拦截器
                addNetworkInterceptor(RetryInterceptor())
            }

            // 配置缓存
            val cacheDir = Environment.getDataDirectory()
            // The cache holds at most 80,000,000 bytes, and OkHttp evicts older entries once that
            // size is exceeded.
            val cacheSize = 80000000L // 80MB
            val cache = Cache(cacheDir, cacheSize)
            okHttpBuilder.cache(cache)

            // 配置事件监听器
            val okHttpListener = OkHttpListener.get()
            // OkHttp asks this factory for a fresh listener on every call.
            okHttpBuilder.eventListenerFactory(okHttpListener)
            // Added last, this network interceptor runs innermost, after the header,
            // common-params, Stetho, trace, timing and retry interceptors have handled the
            // request. Like the other network interceptors, it is skipped when a response comes
            // from the cache.
            okHttpBuilder.addNetworkInterceptor(OkHttpInterceptor())

            // 构建OkHttp客户端
            okHttpClient = okHttpBuilder.build()

            // 配置Gson
            gson = GsonBuilder()
                .registerTypeAdapter(JSONObject::class.java, JSONObjectAdapter)
                .registerTypeAdapter(JSONArray::class.java, JSONArrayAdapter)
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .enableComplexMapKeySerialization()
                .create()
        }

        /**
         * 创建Retrofit构建器的新实例
         * @return 配置好的Retrofit构建器
         */
        fun newBuilder(): Retrofit.Builder {
            // Each call returns a new builder over the same client and Gson, and build() throws
            // unless the caller sets a base URL first.
            return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
        }
    }
}
