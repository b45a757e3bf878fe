package http

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.common.DensityUtils
import app.network.callback.BaseJsonCallback
import app.userinfo.UserManager
import com.zenvetia.core.net.NetConfig
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.MultipartBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import net.HttpMethod
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The app's request builder over the client of HttpClientHolder: a url, body params (a form, or
 * one JSON object with postJson), headers and extra params (added to the url's query), sent as
 * POST unless get() is asked for. The answer is parsed by the callback on the network thread, and
 * the result or the error reaches the callback on the main thread.
 */
class HttpClient private constructor() : OkHttpRequestBuilder {
    private var url = ""
    private var method = "POST"
    private var json = false
    private val params = LinkedHashMap<String, String>()
    private val extraParams = LinkedHashMap<String, String>()
    private val headers = LinkedHashMap<String, String>()
    private val files = ArrayList<Triple<String, String, File>>()
    private var tag: Any? = null

    /** A path without a host is taken on the API host (NetConfig). */
    override fun url(url: String) = apply { this.url = url }

    fun url(baseUrl: String, path: String) = url(baseUrl + path)

    override fun addParam(key: String, value: Any?) = apply { params[key] = value?.toString() ?: "" }

    override fun addIntParam(key: String, value: Int) = addParam(key, value)

    fun addObjectParam(key: String, value: Any?) = addParam(key, value)

    fun addLongParam(key: String, value: Long) = addParam(key, value)

    fun param(key: String, value: Any?) = addParam(key, value)

    fun putParam(key: String, value: Any?) = addParam(key, value)

    fun extraParam(key: String, value: Any?) = apply { extraParams[key] = value?.toString() ?: "" }

    override fun addHeader(key: String, value: Any?) = apply { headers[key] = value?.toString() ?: "" }

    /** The request's tag (the screen it is made for), as OkHttp carries it. */
    override fun tag(tag: Any?) = apply { this.tag = tag }

    /** The params every app request carries: the system, the app's version and its channel. */
    @JvmOverloads
    fun addCommonParams(context: Context? = null) = apply {
        addParam("osVersion", "Android-${Build.VERSION.SDK_INT}")
        addParam("appVersion", DensityUtils.getAppVersionName(context))
        addParam("channelCode", "CS_APP_ANDROID")
    }

    /** The user's id, and the install's channel, in the url's query. */
    fun addExtraParams(context: Context) = apply {
        extraParam("userId", UserManager.userId.get())
        extraParam("channel", DensityUtils.getChannelCode(context))
    }

    /** The screen the request is made for; the request itself does not depend on it. */
    fun withContext(context: Context?) = this

    fun context(context: Context?) = withContext(context)

    fun post() = apply { method = "POST" }

    fun get() = apply { method = "GET" }

    fun postJson() = apply { method = "POST"; json = true }

    /** A multipart POST of the files added with addFile, to the address of setMethod or url. */
    fun postFile() = apply { method = "POST" }

    fun setMethod(httpMethod: HttpMethod) = url(httpMethod.path)

    fun addFile(key: String, fileName: String, file: File) = apply { files.add(Triple(key, fileName, file)) }

    override fun build(): HttpCall {
        val address = if (url.startsWith("http")) url else NetConfig.getZenvetiaApi() + "/" + url.trimStart('/')
        val httpUrl = address.toHttpUrl().newBuilder()
        extraParams.forEach { (k, v) -> httpUrl.addQueryParameter(k, v) }
        if (method == "GET") params.forEach { (k, v) -> httpUrl.addQueryParameter(k, v) }
        val builder = Request.Builder().url(httpUrl.build()).tag(tag)
        headers.forEach { (k, v) -> builder.header(k, v) }
        if (method == "POST") {
            builder.post(
                if (files.isNotEmpty()) MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                    params.forEach { (k, v) -> addFormDataPart(k, v) }
                    files.forEach { (k, name, file) -> addFormDataPart(k, name, file.asRequestBody("image/*".toMediaType())) }
                }.build()
                else if (json) JSONObject(params as Map<*, *>).toString()
                    .toRequestBody("application/json;charset=UTF-8".toMediaType())
                else FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
            )
        }
        return HttpCall(builder.build())
    }

    /** One built request; timeout bounds the whole call in milliseconds. */
    class HttpCall internal constructor(private val request: Request) {
        private var timeoutMillis = 0L
        private val phaseTimeouts = LongArray(3)

        fun timeout(millis: Long) = apply { timeoutMillis = millis }

        fun setConnectTimeout(millis: Long) = apply { phaseTimeouts[0] = millis }

        fun connTimeOut(millis: Long) = setConnectTimeout(millis)

        fun setReadTimeout(millis: Long) = apply { phaseTimeouts[1] = millis }

        fun setWriteTimeout(millis: Long) = apply { phaseTimeouts[2] = millis }

        fun <T> execute(callback: BaseJsonCallback<T>) = enqueue(callback)

        fun <T> enqueue(callback: BaseJsonCallback<T>) {
            var client = HttpClientHolder.get()
            if (timeoutMillis > 0) client = client.newBuilder().callTimeout(timeoutMillis, TimeUnit.MILLISECONDS).build()
            if (phaseTimeouts.any { it > 0 }) client = client.newBuilder().apply {
                if (phaseTimeouts[0] > 0) connectTimeout(phaseTimeouts[0], TimeUnit.MILLISECONDS)
                if (phaseTimeouts[1] > 0) readTimeout(phaseTimeouts[1], TimeUnit.MILLISECONDS)
                if (phaseTimeouts[2] > 0) writeTimeout(phaseTimeouts[2], TimeUnit.MILLISECONDS)
            }.build()
            client.newCall(request).enqueue(object : Callback {
                override fun onFailure(call: Call, e: IOException) {
                    MAIN.post { callback.onError(call, e, 0) }
                }

                override fun onResponse(call: Call, response: Response) {
                    response.use {
                        try {
                            if (!it.isSuccessful) throw IOException("request failed, response's code is : " + it.code)
                            val result = callback.parseNetworkResponse(it, 0)
                            MAIN.post { callback.onResponse(result, 0) }
                        } catch (e: Exception) {
                            MAIN.post { callback.onError(call, e, 0) }
                        }
                    }
                }
            })
        }
    }

    companion object {
        private val MAIN = Handler(Looper.getMainLooper())

        @JvmStatic
        fun newRequest() = HttpClient()

        @JvmStatic
        fun newBuilder() = HttpClient()

        @JvmStatic
        fun getInstance() = HttpClient()

        @JvmStatic
        fun instance() = HttpClient()

        /** A new POST request. */
        fun post() = HttpClient().post()
    }
}
