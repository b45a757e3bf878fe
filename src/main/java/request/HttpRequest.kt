package request

import com.zenvetia.core.net.request.RequestBuilder
import com.zenvetia.core.net.request.RequestFactory

/** A request to the app's API as the profile screens start one: RequestFactory's builder. */
object HttpRequest {
    @JvmStatic
    fun builder(): RequestBuilder = RequestFactory.newBuilder()
}
