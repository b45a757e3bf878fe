package jsonrequest

import android.content.Context
import com.zenvetia.core.net.request.RequestBuilder
import com.zenvetia.core.net.request.RequestCall
import com.zenvetia.core.net.request.RequestFactory

/**
 * Requests whose parameters travel as headers (the joint services' class data): a POST with the
 * given headers plus the app's common ones, answered through RequestCall's callbacks.
 */
class JsonHttpClient private constructor() {

    fun postJson() = Builder(RequestFactory.newBuilder())

    class Builder(private val request: RequestBuilder) {
        fun url(url: String) = apply { request.url(url) }

        fun addHeader(key: String, value: String?) = apply { request.header(key, value) }

        fun addCommonHeaders(context: Context) = apply {
            request.context(context)
            request.header("channelSource", "CS_APP_ANDROID")
        }

        fun build(): RequestCall = request.build()
    }

    companion object {
        private val instance = JsonHttpClient()

        @JvmStatic
        fun getInstance() = instance
    }
}
