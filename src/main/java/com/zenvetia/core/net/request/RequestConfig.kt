package com.zenvetia.core.net.request

/** How a request's params are sent. */
object RequestConfig {
    enum class RequestType {
        /** As a form, the app's common requests. */
        CommonType
    }
}
