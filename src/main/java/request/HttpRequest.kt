package request

import com.zenvetia.core.net.request.RequestBuilder
import com.zenvetia.core.net.request.RequestFactory

/**
 * A form request to the app's API, RequestFactory's POST builder: builder() as the profile screens
 * start one, post() as the bf pages do (they import it as HttpRequests).
 */
object HttpRequest {
    @JvmStatic
    fun builder(): RequestBuilder = RequestFactory.newBuilder()

    @JvmStatic
    fun post(): RequestBuilder = builder()
}
