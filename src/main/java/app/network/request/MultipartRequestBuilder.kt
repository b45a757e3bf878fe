/*
 * Builder for a request that by default has a multipart form body. Values passed to addParam go
 * into the base params, which become the body. Values in the local params map never enter the
 * body. build() sends each of them as its own header, while buildWithJsonData sends them all
 * together as one "data" header of JSON. Both build paths add gateway=1 and hand the URL, base
 * params, headers, files and body type to RequestBodyBuilder.
 */
package app.network.request

import android.content.Context
import app.common.JsonUtils
import app.network.base.BaseRequestBuilder
import app.network.util.UrlEncodeUtil
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.core.net.NetConfig
import com.zhy.http.okhttp.request.RequestCall
import org.json.JSONObject
import java.io.File

/**
 * okhttp 封装的http请求，默认以 multipart 表单提交，参数也可整体以 JSON 放入 data
 *
 */
class MultipartRequestBuilder : BaseRequestBuilder() {
    /**
     * Holds values that are sent as headers, not as body fields.
     */
    private val params: MutableMap<String, Any>
    private var bodyType: RequestBodyBuilder.BodyType

    private val files: MutableList<FileInput>

    init {
        this.params = HashMap()
        this.bodyType = RequestBodyBuilder.BodyType.MultipartFormType
        this.files = ArrayList()
    }

    fun addParam(key: String, value: String): MultipartRequestBuilder {
        super.putParam(key, value)
        return this
    }

    fun addParamValue(key: String, value: Any): MultipartRequestBuilder {
        // The value is stored as its string form, for example 2 becomes "2".
        params[key] = value.toString()
        return this
    }

    fun addIntParam(key: String, value: Int): MultipartRequestBuilder {
        params[key] = value.toString()
        return this
    }

    fun addObjectParams(value: Any): MultipartRequestBuilder {
        // Entries from the resulting map overwrite any existing keys of the same name.
        params.putAll(JsonUtils.toMap(value))
        return this
    }

    fun markUnsafe():MultipartRequestBuilder {
        super.putParam("Unsafe","True")
        return this
    }

    fun addChannelAppId():MultipartRequestBuilder {
        addParamValue("channelAppId", AppConfig.dailyStudyModuleName)
        return this
    }

    override fun addFile(name: String, fileName: String, file: File): BaseRequestBuilder {
        // Files are kept in this builder's own list and are passed to RequestBodyBuilder when the
        // request is built.
        this.files.add(FileInput(name, fileName, file))
        return this
    }

    override fun build(): RequestCall {
        // Added at every build, so gateway=1 is always among the body params.
        addParam("gateway", "1")

        if (!params.isEmpty()) {
            val iterator = params.entries.iterator()
            while (iterator.hasNext()) {
                val str = iterator.next()
                // Each entry becomes a header, for example addIntParam("page", 2) gives the header
                // page: "2".
                super.putHeader(str.key, str.value.toString())
            }
        }

        val builder = RequestBodyBuilder(url, tag, baseParams,
                headers, files, id)
        builder.bodyType = bodyType
        return builder.build()
    }

    /**
     * Sends all params map entries as a single JSON header named "data", for example {"page":"2"}.
     * No such header is added when the map is empty.
     */
    fun buildWithJsonData(): RequestCall {
        if (!params.isEmpty()) {
            val obj = JSONObject()
            val iterator = params.entries.iterator()
            while (iterator.hasNext()) {
                val str= iterator.next()
                obj.put(str.key, str.value)
            }
            super.putHeader("data", obj.toString())
        }
        addParam("gateway", "1")
        val builder = RequestBodyBuilder(url, tag, baseParams,
                headers, files, id)
        builder.bodyType = bodyType
        return builder.build()
    }

    fun setBodyType(bodyType: RequestBodyBuilder.BodyType): MultipartRequestBuilder {
        this.bodyType = bodyType
        return this
    }

    fun setUrlWithPath(url: String, con: String): MultipartRequestBuilder {
        // Only the first part is passed through UrlEncodeUtil; con is appended unchanged.
        super.putUrl(UrlEncodeUtil.encode(url) + con)
        return this
    }

    fun setUrl(url: String): MultipartRequestBuilder {
        super.putUrl(UrlEncodeUtil.encode(url))
        return this
    }

    fun url(url: String) = setUrl(url)

    /** The URL as a path under the API's base URL. */
    fun path(path: String) = setUrl("${NetConfig.getApiBaseUrl()}/$path")

    /** The context the request is made from; the request itself needs none. */
    fun context(context: Context) = this

    /** Every request of this builder is a POST. */
    fun post() = this

    fun bodyType(bodyType: RequestBodyBuilder.BodyType) = setBodyType(bodyType)
}
