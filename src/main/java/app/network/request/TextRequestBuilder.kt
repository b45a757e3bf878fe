/*
 * Builder for a request whose body is always JSON text, since bodyType is fixed to TextBodyType
 * and has no setter. Params added with addParam are joined into one JSON object by
 * RequestBodyBuilder, and headers are sent as given. Files are collected and passed along with the
 * rest when build creates the RequestBodyBuilder.
 */
package app.network.request

import android.content.Context
import android.os.Build
import app.common.DensityUtils
import app.network.base.BaseRequestBuilder
import app.network.util.UrlEncodeUtil
import com.zhy.http.okhttp.request.RequestCall
import java.io.File

/**
 * okhttp 封装普通文本格式的http 请求，参数统一转为文本
 *
 */
class TextRequestBuilder : BaseRequestBuilder() {

    private var bodyType = RequestBodyBuilder.BodyType.TextBodyType

    private val files = ArrayList<FileInput>()

    fun addParam(key: String, value: String): TextRequestBuilder {
        super.putParam(key, value)
        return this
    }

    fun addHeader(key: String, value: Any): TextRequestBuilder {
        // Any value is sent as its string form.
        super.putHeader(key, value.toString())
        return this
    }

    /**
     * Adds the Android SDK level, the app version name read from DensityUtils and a fixed channel
     * code.
     */
    fun addCommonHeaders(context: Context?): TextRequestBuilder {
        addHeader("osVersion", "Android-${Build.VERSION.SDK_INT}")
        addHeader("appVersion", DensityUtils.getAppVersionName(context))
        addHeader("channelCode", "CS_APP_ANDROID")
        return this
    }

    fun markUnsafe():TextRequestBuilder {
        super.putParam("Unsafe","True")
        return this
    }

    override fun addFile(name: String, filename: String, file: File): BaseRequestBuilder {
        this.files.add(FileInput(name, filename, file))
        return this
    }

    override fun build(): RequestCall {
        // Ends up in the JSON body as "gateway":"1" next to the other params.
        addParam("gateway", "1")
        val builder = RequestBodyBuilder(url, tag, baseParams,
                headers, files, id)
        builder.bodyType = bodyType
        return builder.build()
    }

    fun setUrlWithPath(url: String, con: String): TextRequestBuilder {
        super.putUrl(UrlEncodeUtil.encode(url) + con)
        return this
    }

    fun setUrl(url: String): TextRequestBuilder {
        super.putUrl(UrlEncodeUtil.encode(url))
        return this
    }
}
