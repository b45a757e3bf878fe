package app.network.base

import com.zhy.http.okhttp.request.RequestCall
import java.io.File

/**
 * What the request builders share: the url, tag, id, body params and headers they collect, and the
 * files they carry; build() turns them into a call.
 */
abstract class BaseRequestBuilder {
    var url: String? = null
        protected set
    var tag: Any? = null
    var id: Int = 0
    val baseParams: MutableMap<String, String> = LinkedHashMap()
    val headers: MutableMap<String, String> = LinkedHashMap()

    class FileInput(val key: String, val filename: String, val file: File)

    protected fun putUrl(url: String) {
        this.url = url
    }

    protected fun putParam(key: String, value: String) {
        baseParams[key] = value
    }

    protected fun putHeader(key: String, value: String) {
        headers[key] = value
    }

    abstract fun addFile(name: String, fileName: String, file: File): BaseRequestBuilder

    abstract fun build(): RequestCall
}
