package request

import com.zenvetia.core.net.request.RequestBuilder
import com.zenvetia.core.net.request.RequestFactory

/** The plain form requests of the bf pages: RequestFactory's POST builder. */
object HttpRequests {
    @JvmStatic
    fun post(): RequestBuilder = RequestFactory.newBuilder()
}
